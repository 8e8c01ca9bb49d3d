/*
 * Holds one process-wide static switch, which stays false until some code sets it.
 */
package unnamed;

public final class GlobalFlags {
    public static boolean enabled = false;
}
