/*
 * Runnable that reports a username change, from oldUsername to newUsername for a given IMEI, by
 * posting an old_username/imei/new_username form over HTTPS to a lazily decrypted URL. The reply's
 * "result" pair sets NetworkTimerProcesser.reportPending: "1" clears it, any other value sets it,
 * and a null reply or an exception leaves it unchanged. Exceptions are caught and printed.
 */
package unnamed;

import com.braverex.core.NetworkTimerProcesser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public final class UsernameChangeTask implements Runnable {
    final String oldUsername;
    final String newUsername;
    final String imei;
    
    /**
     * Arguments come in the order old username, IMEI, new username, which differs from the field
     * order.
     */
    public UsernameChangeTask(String oldUsername, String oldImei, String newUsername) {
        this.oldUsername = oldUsername;
        this.imei = oldImei;
        this.newUsername = newUsername;
    }

    @Override
    public final void run() {
        try {
            CookieStore cookieStore = new BasicCookieStore();
            HttpContext localContext = new BasicHttpContext();
            localContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
            List<NameValuePair> paramsDemo = new ArrayList<NameValuePair>();
            paramsDemo.add(new BasicNameValuePair("old_username", oldUsername));
            paramsDemo.add(new BasicNameValuePair("imei", imei));
            paramsDemo.add(new BasicNameValuePair("new_username", newUsername));
            // Stays empty if encoding throws, and the empty body is still posted.
            String param = "";
            String param1;
            String param2;
            String param3;
            try {
                // None of the three values is null-guarded; a null makes URLEncoder.encode throw
                // NullPointerException, which the outer catch prints, and no request is sent.
                param1 = "old_username"
                        + "="
                        + URLEncoder.encode(
                                oldUsername, "utf-8");
                param2 = "&" + "imei" + "="
                        + URLEncoder.encode(
                                imei, "utf-8");

                param3 = "&" + "new_username" + "="
                        + URLEncoder.encode(
                                newUsername, "utf-8");
                // Example: old "a b", IMEI "1", new "c" give
                // old_username=a+b&imei=1&new_username=c.
                param = param1 + param2 + param3;

            } catch (UnsupportedEncodingException e) {
                BmsUtils.appendBmsLog(e
                        .getLocalizedMessage());
            }
            // Decrypted on first use and cached in a static field shared by later runs.
            if (ServerConfig.usernameChangeUrl == null) {
                ServerConfig.usernameChangeUrl = StringCipher
                        .decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuFQ/fW3ObM9ivDymeyRjPayXrgtI2McBEQ=");
            }
            
            String result = BmsUtils.postHttpsRequest(
                    ServerConfig.usernameChangeUrl, param);
            // A null result skips parsing and leaves reportPending as it was.
            if (result != null) {
                List<ResponseEntry> response = NetworkTimerProcesser
                        .parseResponse(result);
                if (!response.isEmpty()) {
                    for (int i = 0; i < response.size(); i++) {

                        ResponseEntry temp = response.get(i);
                        // The key is compared case-insensitively; with several result pairs the
                        // last one decides.
                        if ("result"
                                .equalsIgnoreCase(temp.key)) {

                            if (temp.value
                                    .equals("1")) {

                                NetworkTimerProcesser.reportPending = false;
                            } else {
                                // Any value other than exactly "1", including "0" or " 1", marks
                                // the report as pending.
                                NetworkTimerProcesser.reportPending = true;
                            }
                        }
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
