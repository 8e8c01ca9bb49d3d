/*
 * Runs one online lookup for a single app on a background thread and keeps the outcome as a
 * numeric verdict. run fills the shared ServerConfig.scanUrl once if it is still null. postScan
 * then sends the request's package name, optional signature, permission and MD5 fields and a play
 * flag as a form-encoded POST, and pulls the value of the "result" entry from the reply. run maps
 * that value onto a ScanResult2 stored in the package-visible result field, so callers should wait
 * for the thread to finish before reading it.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

// Sends package details to the online scan server and keeps the verdict
public final class OnlineScanThread extends Thread {

    private Context context;
    private ScanRequest request;
    /**
     * Holds -2 until run replaces it, and stays -2 if the server answers with a code that run does
     * not match.
     */
    ScanResult2 result;

    public OnlineScanThread(Context context, ScanRequest request) {
        // Starts as -2 so a reader that checks too early, or after an unmatched reply, sees the
        // same value as the exception path in run.
        this.result = new ScanResult2(-2, request.packageName);
        this.request = request;
        this.context = context;
    }

    // Send HTTP POST with package info to the scan server and return the detection result
    private static String postScan(Context ctx, ScanRequest scanRequest, String url) {
        HttpResponse httpResponse;
        // A fresh client is made per call, and the finally block shuts its connection manager down
        // on every exit, including the early returns inside the try.
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
            BasicCookieStore cookieStore = new BasicCookieStore();
            HttpContext httpContext = new BasicHttpContext();
            // A new cookie store is attached through the per-request context, so cookies from one
            // lookup are never shared with another.
            httpContext.setAttribute("http.cookie-store", cookieStore);
            List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("package_name", scanRequest.packageName));
            // The signature field is sent only when at least one signature exists; permission and
            // MD5 are likewise left out when null.
            if (scanRequest.signatures != null && scanRequest.signatures.length > 0) {
                nameValuePairs.add(new BasicNameValuePair("signature", scanRequest.getSignatureText()));
            }
            if (scanRequest.permission != null) {
                nameValuePairs.add(new BasicNameValuePair("permission", new String(scanRequest.permission)));
            }
            if (scanRequest.md5 != null) {
                nameValuePairs.add(new BasicNameValuePair("MD5", scanRequest.md5));
            }
            // Always sent, as "1" or "0" from getGgPlayFlag.
            nameValuePairs.add(new BasicNameValuePair("ggplayflag", String.valueOf(scanRequest.getGgPlayFlag())));
            String response = null;
            AppPrefs appPrefs = AppPrefs.getInstance(ctx);
            if (appPrefs.isVerbose(false)) {
                BmsUtils.appendBmsLog("Scan Online POST: \npackage_name : " + scanRequest.packageName + "\nsignature : "
                        + scanRequest.getSignatureText() + "\npermission : "
                        + (new String(scanRequest.permission)) + "\nMD5 : "
                        + scanRequest.md5 + "\nggplayflag : " + scanRequest.getGgPlayFlag());
            }
            HttpPost post = new HttpPost(url);
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            post.setHeader("Content-Type", "application/x-www-form-urlencoded");
            httpResponse = httpClient.execute(post, httpContext);
            // A status other than 200 gives null, which run turns into verdict -1.
            if (httpResponse.getStatusLine().getStatusCode() != 200) {
                response = null;
            } else {
                String content = BmsUtils.readStream(httpResponse.getEntity().getContent());
                // The body is parsed into key/value entries, and the first key equal to "result"
                // (ignoring case) wins; for example an entry result=200 yields "200", and a body
                // with no such key yields null.
                List<ResponseEntry> entries = AntivirusScanner.parseKeyValueLines(content);
                if (entries.size() == 0) {
                    return null;
                }
                for (int i = 0; i < entries.size(); ++i) {
                    ResponseEntry entry = entries.get(i);
                    if ("result".equalsIgnoreCase(entry.key)) {
                        response = entry.value;
                        return response;
                    }
                }
            }
            return response;
        } catch (Exception exception) {
            // Any network, encoding or parse failure yields null rather than throwing, so run
            // reports -1.
            return null;
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    @Override
    public final void run() {
        // The thread was built without a Runnable, so super.run does nothing here.
        super.run();
        try {
            // The URL is decrypted only on the first run and cached in the shared static field for
            // later threads.
            if (ServerConfig.scanUrl == null) {
                ServerConfig.scanUrl = StringCipher.decrypt("e3VFIKyi4jJ3Oz04FxUg7/D+8+CCacKwg0yLSv2p0XYZFVCOyMDaYrOAYUrNlnSHThszyzdxP4E=");
            }
            String responseClean = postScan(context, request, ServerConfig.scanUrl);
            // Only five exact codes are mapped: "000"→0, "100"→6, "200"→3, "300"→5, "400"→10; any
            // other non-null reply keeps the current result.
            if (responseClean != null) {
                if (responseClean.equals("000")) {
                    result = new ScanResult2(0, request.packageName);
                } else if (responseClean.equals("100")) {
                    result = new ScanResult2(6, request.packageName);
                } else if (responseClean.equals("200")) {
                    result = new ScanResult2(3, request.packageName);
                } else if (responseClean.equals("300")) {
                    result = new ScanResult2(5, request.packageName);
                } else if (responseClean.equals("400")) {
                    result = new ScanResult2(10, request.packageName);
                }
            } else {
                // No usable reply, whether from a non-200 status, a missing "result" key or an
                // exception inside postScan, gives -1.
                result = new ScanResult2(-1, request.packageName);
            }
        } catch (Exception error) {
            // An exception thrown in run itself falls back to the same -2 used before the scan.
            result = new ScanResult2(-2, request.packageName);
            error.printStackTrace();
        }
    }
}
