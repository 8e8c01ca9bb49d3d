package unnamed;

/**
 * Called once by the application at start-up. The recovered code names nothing that it prepared
 * and no job reads anything it would have set, so it does nothing.
 */
public final class AppInitializer {
    public static void init() {
    }
}
