/*
 * Holds process-wide restore and backup state in static fields; nothing here resets them.
 */
package unnamed;

public final class RestoreOptions {
    public static boolean restoreLocal;
    public static boolean restoreServer;
    public static boolean restoreContacts;
    public static boolean restoreMessages;
    public static String currentPath = "";
    public static boolean isFirstRun = true;
    public static boolean isRestoring;
    public static boolean isBackingUp;
}
