/*
 * Runnable that reports a username, IMEI and integer type to a server over HTTPS and records the
 * outcome in NetworkTimerProcesser.pendingCount: a "result" of "1" sets it to 0, any other result
 * value sets it to the reported type. The body is built by hand as a URL-encoded form, posted with
 * BmsUtils.postHttpsRequest to a lazily decrypted URL, and the reply is parsed with
 * NetworkTimerProcesser.parseResponse. Exceptions are caught and printed, leaving pendingCount
 * unchanged.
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

public final class TypeReportTask implements Runnable {
    final String imei;
    final String username;
    final int type;
    public TypeReportTask(String imei, String username, int type) {
        this.imei = imei;
        this.username = username;
        this.type = type;
    }

    @Override
    public final void run() {
        try {
            // A null IMEI is sent as an empty value, since URLEncoder.encode would throw on null.
            String imei = "";
            if (this.imei != null) {
                imei = this.imei;
            }
            CookieStore cookieStore = new BasicCookieStore();
            HttpContext localContext = new BasicHttpContext();
            localContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
            List<NameValuePair> paramsDemo = new ArrayList<NameValuePair>();
            paramsDemo.add(new BasicNameValuePair("username",username));
            paramsDemo.add(new BasicNameValuePair("imei",imei));
            paramsDemo.add(new BasicNameValuePair("type",String.valueOf(type)));
            // Left empty if encoding throws, and the empty body is still posted.
            String postBody = "";
            String param1 = null;
            String param2 = null;
            String param3 = null;
            try {
                // The username has no null guard; a null makes encode throw NullPointerException,
                // which the outer catch prints, and nothing is sent.
                param1 = "username"
                        + "="
                        + URLEncoder
                                .encode(username,
                                        "utf-8");
                param2 = "&"
                        + "imei"
                        + "="
                        + URLEncoder
                                .encode(imei,
                                        "utf-8");
                param3 = "&"
                        + "type"
                        + "="
                        + URLEncoder
                                .encode(String.valueOf(type),
                                        "utf-8");
                // Example: username "a@b", null IMEI and type 2 give username=a%40b&imei=&type=2.
                postBody = param1
                        + param2 + param3;

            } catch (UnsupportedEncodingException e) {
                BmsUtils.appendBmsLog(e
                        .getLocalizedMessage());
            }
            // Decrypted on first use and cached in a static field for later runs.
            if (ServerConfig.typeReportUrl == null) {
                ServerConfig.typeReportUrl = StringCipher
                        .decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuELcf1RhYZhezGw+K8twB/Ln9FBMUryhzc=");
            }
            String result = BmsUtils.postHttpsRequest(
                    ServerConfig.typeReportUrl, postBody);
            // A null result skips parsing and leaves pendingCount as it was.
            if (result != null) {
                List<ResponseEntry> response = NetworkTimerProcesser
                        .parseResponse(result);
                if (!response.isEmpty()) {

                    for (int i = 0; i < response.size(); i++) {

                        ResponseEntry temp = response.get(i);
                        // The key match ignores case but the value match does not; with several
                        // result pairs the last one decides.
                        if ("result"
                                .equalsIgnoreCase(temp.key)) {

                            if (temp.value
                                    .equals("1")) {

                                NetworkTimerProcesser.pendingCount = 0;
                            } else {
                                // After a "result::0" reply for type 2, pendingCount becomes 2; a
                                // type of 0 yields 0 either way.
                                NetworkTimerProcesser.pendingCount = type;
                            }
                        }


                    }

                }
             }
            
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
