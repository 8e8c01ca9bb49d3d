/*
 * Runnable that reports the app version string, device model and SDK level for the stored username
 * over HTTPS and records in AppPrefs whether version reporting is done. With no stored username it
 * returns before any request. A "result" of "1" sets reportVersion to true; other results count
 * report_version_counter down from a default of 3 and set reportVersion only once the counter is
 * already 0. Runtime exceptions are rethrown and other exceptions are dropped.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.os.Build;

import com.braverex.core.NetworkTimerProcesser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public final class VersionReportTask implements Runnable {
    final NetworkTimerProcesser processer;

    public VersionReportTask(NetworkTimerProcesser processer) {
        this.processer = processer;
    }

    @Override
    public final void run() {
        try {
            CookieStore cookieStore = new BasicCookieStore();
            HttpContext localContext = new BasicHttpContext();
            localContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
            
            AppPrefs prefs = AppPrefs.getInstance(processer.getApplicationContext());
            String username = prefs.getString("HavePhoneNumber","");
            // HavePhoneNumber defaults to "", so a missing number ends the task with no network
            // call.
            if (username.length() == 0) {
                return;
            }
            // Read from the R.string.version resource through the processer's getString.
            String version =  processer.getString(R.string.version);
            String model =  Build.MODEL;
            @SuppressWarnings("deprecation")
            String os_version = String.valueOf(Build.VERSION.SDK_INT);
            // Stays empty if encoding throws, and the empty body is still posted.
            String postBody = "";
            String param1 = null;
            String param2 = null;
            String param3 = null;
            String param4 = null;
            // All four values are URL-encoded; a model "Nexus 5" becomes model=Nexus+5.
            try {
                param1 = "username" + "="
                        + URLEncoder.encode(username, "utf-8");
                param2 = "&" + "version" + "="
                        + URLEncoder.encode(version, "utf-8");
                param3 = "&"
                        + "model"
                        + "="
                        + URLEncoder.encode(
                                model, "utf-8");
                param4 = "&"
                        + "os_version"
                        + "="
                        + URLEncoder.encode(
                                os_version, "utf-8");
                
                postBody = param1
                        + param2 + param3 + param4;

            } catch (UnsupportedEncodingException e) {
                BmsUtils.appendBmsLog(e
                        .getLocalizedMessage());
            }
            // Decrypted on first use and cached in a static field for later runs.
            if (ServerConfig.versionReportUrl == null) {
                ServerConfig.versionReportUrl = StringCipher
                        .decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuFQ/fW3ObM9iiJtOUJQDLFAKXOWizQRdbc=");
            }
            String result1 = BmsUtils.postHttpsRequest(
                    ServerConfig.versionReportUrl, postBody);
            // A null result skips parsing and leaves both prefs as they were.
            if (result1 != null) {
                List<ResponseEntry> response1 = NetworkTimerProcesser
                        .parseResponse(result1);
                if (!response1.isEmpty()) {

                    for (int i = 0; i < response1.size(); i++) {

                        ResponseEntry temp = response1.get(i);
                        if ("result"
                                .equalsIgnoreCase(temp.key)) {

                            if (temp.value
                                    .equals("1")) {
                                prefs.putBoolean("reportVersion",true);
                            } else {
                                // From the default 3, non-"1" replies store 2, 1, 0, and the
                                // fourth finds 0 and sets reportVersion true without decrementing
                                // further.
                                int counter = prefs.getInt("report_version_counter",3);
                                if(counter == 0) {
                                    prefs.putBoolean("reportVersion",true);
                                } else {
                                    --counter;
                                    prefs.putInt("report_version_counter",counter);
                                }
                            }
                        }

                    }

                }
            }

        } catch (RuntimeException re) {
            // Runtime exceptions propagate; checked exceptions are dropped.
            throw re;
        } catch (Exception e) {

        }
    }
}
