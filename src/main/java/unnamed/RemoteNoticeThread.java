/*
 * Background thread that asks a notice endpoint whether a new notice is waiting and, if so, shows
 * a status notification. It posts os_type=2 and the stored language id as a UTF-8 form, reads a
 * 200 reply as "||"-separated "key::value" pairs via parseResponse, and acts on two keys: "result"
 * sets or clears notifyPending, and a non-empty "content" is stored in BmsUtils.imeiCache wrapped
 * in parentheses. Whenever a client was created, its connection manager is shut down in finally.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;

import com.braverex.core.AutoProtect;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

public final class RemoteNoticeThread extends Thread {
    final Context context;
    /**
     * Set while scanning the reply and reset to false after the notification decision on the 200
     * path.
     */
    boolean notifyPending = false;

    public RemoteNoticeThread(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        AppPrefs prefs;
        List<NameValuePair> params;
        List<ResponseEntry> result;
        HttpContext localContext = null;
        CookieStore cookieStore = null;
        HttpClient client = null;
        HttpPost httpPost = null;
        try {
            prefs = AppPrefs.getInstance(context);
            cookieStore = new BasicCookieStore();
            localContext = new BasicHttpContext();
            // A fresh cookie store on a fresh context each run, so no cookies carry over between
            // requests.
            localContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

            params = new ArrayList<NameValuePair > ();
            params.add(new BasicNameValuePair("os_type", "2"));
            // Language id defaults to 0 when not stored and is sent as its decimal string.
            params.add(new BasicNameValuePair("language_id", prefs
                               .getInt(
                                       "language", 0)
                                       + ""));
            // Decrypted on first use and cached in a static field that later runs reuse.
            if (ServerConfig.noticeUrl == null) {
                ServerConfig.noticeUrl = StringCipher.decrypt("e3VFIKyi4jJ3Oz04FxUg7/D+8+CCacKwg0yLSv2p0XYZFVCOyMDaYmEufTOgJXb8gPDUu/kmn+XcEVsydxLtpw==");
            }

            httpPost = new HttpPost(ServerConfig.noticeUrl);
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params,
                    HTTP.UTF_8);
            httpPost.setEntity(entity);
            httpPost.setHeader(HTTP.CONTENT_TYPE,
                    "application/x-www-form-urlencoded");
            client = new DefaultHttpClient();
            HttpResponse response1 = client.execute(httpPost, localContext);
            // Any other status skips parsing, so no notification is shown and imeiCache is not
            // touched.
            if (response1.getStatusLine().getStatusCode() == 200) {
                HttpEntity resEntity = response1.getEntity();
                InputStream is = resEntity.getContent();
                String response = BmsUtils.readStream(is);
                result = parseResponse(response);
                for (int i = 0; i < result.size(); i++) {
                    ResponseEntry temp = result.get(i);
                    String value = temp.value;

                    // A "result" other than "1" or "0" leaves notifyPending as it was; with
                    // several result pairs the last "1" or "0" wins.
                    if (temp.key.equals("result")) {
                        if (value.equals("1")) {
                            notifyPending = true;
                        } else if (value.equals("0")) {
                            notifyPending = false;

                        }
                    } else if (temp.key.equals("content")) {
                        // An empty content leaves imeiCache unchanged; "content::abc" stores
                        // "(abc)".
                        if (value == null || value.length() == 0) {

                        } else {
                            BmsUtils.imeiCache = "(" + value + ")";
                        }

                    }
                }
                if (notifyPending) {
                    AutoProtect.showStatusNotification(context,
                            context.getString(R.string.txt_new_notice_message),
                            context.getString(R.string.txt_new_notice_message));
                }
                notifyPending = false;
            }
        } catch (RuntimeException re) {
            throw re;
        } catch (Exception e) {

        } finally {
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
    }

    /**
     * Splits the reply on "||" and each field on "::"; only fields that yield exactly two parts
     * become entries, so the list can be shorter than the field count or empty.
     */
    private static List<ResponseEntry> parseResponse(String response) {
        List<ResponseEntry> result = new ArrayList<ResponseEntry>();
        List<String> curFields = BmsUtils.splitString(response, "||");

        for (String temp : curFields) {
            ResponseEntry node = null;
            List<String> vector = BmsUtils.splitString(
                    temp, "::");
            if (vector.size() == 2) {

                String key = vector.get(0);
                String value = vector.get(1);
                node = new ResponseEntry(key, value);
            }
            if (node != null)
                result.add(node);
        }
        return result;
    }

}
