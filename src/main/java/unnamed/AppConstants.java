package unnamed;

/**
 * Constants that BkavLockActivity reads through UrlCrypto once, on its first start.
 */
public final class AppConstants {
    public static String constantA;
    public static String constantB;
    public static String constantC;
    public static String constantD;
    public static String constantE;
}
