/*
 * Process-wide mutable static values; each starts at Java's default, null or false.
 */
package unnamed;

public final class PrivateConstants {
    public static String prefKey;
    public static String prefValue;
    public static String tag;
    public static String name;
    public static boolean enabled;
}
