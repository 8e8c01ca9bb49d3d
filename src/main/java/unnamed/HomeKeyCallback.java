package unnamed;

/**
 * Callback for the Home key and recent apps events, used by the registry.
 */
public interface HomeKeyCallback {
    // HOMEKEY
    void onHomeKey();
    // RECENT
    void onRecentApps();
}
