/*
 * Result of one package scan, holding a code and a package name, plus shared static timeouts in
 * milliseconds and other limits. PackageScanTask2 treats code 0 as clean and positive codes as
 * detections.
 */
package unnamed;

public final class ScanResult2 {
    public static int TIMEOUT_SHORT = 10000;
    public static int TIMEOUT_LONG = 15000;
    public static int TIMEOUT_MEDIUM = 5000;
    public static int RETRY_COUNT = 2;
    public static int scanCount;
    
    public static int MAX_THREADS = 3;
    
    public int resultCode;

    String packageName;

    public ScanResult2(int virusFound, String packageName) {
        this.resultCode = virusFound;
        this.packageName = packageName;
    }
}
