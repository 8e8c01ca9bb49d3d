package unnamed;

/**
 * Callback for the Home key and recent apps events.
 */
public interface HomeKeyListener {
    // HOMEKEY
    void onHomeKey();
    // RECENT
    void onRecentApps();
}
