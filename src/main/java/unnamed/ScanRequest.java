/*
 * Holds the app details that OnlineScanThread posts to the scan server and formats the signature
 * list and play flag for the form fields.
 */
package unnamed;

public final class ScanRequest {
    String packageName = "";
    char[] permission = new char[0];
    String md5 = "";
    String[] signatures = new String[0];
    private boolean ggPlay = false;

    public ScanRequest(String packageName, char[] permission, String md5, String[] signatures) {
        this.packageName = packageName;
        this.permission = permission;
        this.md5 = md5;
        this.signatures = signatures;
        // This constructor always sets ggPlay, so getGgPlayFlag returns 1 for every instance built
        // through it.
        this.ggPlay = true;
    }

    // A single signature is returned as is, several are joined with ';'
    public final String getSignatureText() {
        StringBuilder sb = new StringBuilder();
        // Several signatures each get a trailing ';', so ["a","b"] gives "a;b;", ["a"] gives "a"
        // and an empty array gives "".
        if (signatures.length != 1) {
            String[] arrString = signatures;
            int n = arrString.length;
            for (int i = 0; i < n; i++) {
                String sig = arrString[i];
                sb.append(sig);
                sb.append(";");
            }
            return sb.toString();
        }
        return signatures[0];
    }

    public final int getGgPlayFlag() {
        if (ggPlay) {
            return 1;
        }
        return 0;
    }
}
