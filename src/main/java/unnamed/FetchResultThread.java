package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.braverex.setup.WelcomeSony;
import com.braverex.ui.activity.BMSActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;

/**
 * Posts the phone number, IMEI and key to the server (falling back to a second
 * URL when the first request does not return 200) and sends each "result" value
 * of the reply, or "-1" on failure, to the activity's handler.
 */
public final class FetchResultThread extends Thread {

    final BMSActivity activity;

    public FetchResultThread(BMSActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        HttpClient client = new DefaultHttpClient();
        try {
            BasicCookieStore cookieStore = new BasicCookieStore();
            BasicHttpContext httpContext = new BasicHttpContext();
            // One cookie store is shared by the first and backup requests.
            httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
            List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
            pairs.add(new BasicNameValuePair("username", activity.prefs.getString("HavePhoneNumber", "")));
            pairs.add(new BasicNameValuePair("imei", BmsUtils.getImei(activity.getApplicationContext())));
            pairs.add(new BasicNameValuePair("key", WelcomeSony.storedString));
            // The URL is decrypted once and cached in a static field for later runs.
            if (ServerConfig.resultServiceUrl == null) {
                ServerConfig.resultServiceUrl = StringCipher.decrypt("e3VFIKyi4jJ3Oz04FxUg7/D+8+CCacKwg0yLSv2p0XYZFVCOyMDaYheu41GP46dcBf+RPuIGPtU=");
            }
            HttpPost httppost = new HttpPost(ServerConfig.resultServiceUrl);
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
            httppost.setEntity(entity);
            httppost.setHeader("Content-Type", "application/x-www-form-urlencoded");

            HttpResponse post_response = null;
            try {
                // A thrown exception leaves the response null, and its status is treated as 0.
                post_response = client.execute(httppost, httpContext);
            } catch (Exception ignored) {
                // a failed first request falls through to the backup URL below
            }
            int statusCode = post_response != null ? post_response.getStatusLine().getStatusCode() : 0;

            // The backup URL is used whenever the first request did not return 200, including when
            // it failed outright.
            if (statusCode != 200) {
                if (ServerConfig.resultServiceBackupUrl == null) {
                    ServerConfig.resultServiceBackupUrl = StringCipher.decrypt("Hcay4bLNqQr3Wzb69vw59W6TVqpC/27zUeIdjOl/32X346dvPXtFk8fKEKo8CFOsAcA0lHdx1w4=");
                }
                HttpPost httppost_2 = new HttpPost(ServerConfig.resultServiceBackupUrl);
                // A fresh entity is built for the second request.
                entity = new UrlEncodedFormEntity(pairs, "UTF-8");
                httppost_2.setEntity(entity);
                httppost_2.setHeader("Content-Type", "application/x-www-form-urlencoded");
                // Exceptions from the backup request are not swallowed here. They reach the outer
                // catches, and no message is sent.
                post_response = client.execute(httppost_2, httpContext);
            }
            statusCode = post_response.getStatusLine().getStatusCode();
            // A non-200 reply from whichever request ran last is reported to the handler as "-1".
            if (statusCode != 200) {
                Message errorMessage = new Message();
                Bundle errorData = new Bundle();
                errorData.putCharSequence("data", "-1");
                errorMessage.setData(errorData);
                activity.messageHandler.sendMessage(errorMessage);
                return;
            }

            InputStream inputstream = post_response.getEntity().getContent();
            String s = BmsUtils.readStream(inputstream);
            List<ResponseEntry> strings = parseResults(s);
            // A reply with no well-formed lines is also reported as "-1".
            if (strings.isEmpty()) {
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putCharSequence("data", "-1");
                msg.setData(data);
                activity.messageHandler.sendMessage(msg);
            } else {
                // Each "result" entry sends its own message, in reply order. Other keys are
                // ignored, and the key comparison ignores case.
                for (int i = 0; i < strings.size(); ++i) {
                    ResponseEntry entry = strings.get(i);
                    String key = entry.key;
                    String value = entry.value;
                    if ("result".equalsIgnoreCase(key)) {
                        Message message = new Message();
                        Bundle bundle   = new Bundle();
                        CharSequence charsequence = value;
                        bundle.putCharSequence("data", charsequence);
                        message.setData(bundle);
                        activity.messageHandler.sendMessage(message);
                    }
                }
            }
        } catch (UnsupportedEncodingException unsupportedencodingexception) {
            unsupportedencodingexception.printStackTrace();
        } catch (ClientProtocolException clientprotocolexception) {
            clientprotocolexception.printStackTrace();
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    /** Parses "key:value" lines; lines without exactly two parts are skipped. */
    private static List<ResponseEntry> parseResults(String in) {
        List<ResponseEntry> out = new ArrayList<>();
        StringTokenizer outerTokenizer = new StringTokenizer(in, "\n");
        while (outerTokenizer.hasMoreElements()) {
            // For example, "result:1" gives the entry ("result", "1"). A line such as "a:b:c" has
            // three tokens and is dropped, as is a line with no colon.
            StringTokenizer innerTokenizer = new StringTokenizer(outerTokenizer.nextToken(), ":");
            ResponseEntry entry = innerTokenizer.countTokens() != 2
                    ? (ResponseEntry) null
                    : new ResponseEntry(innerTokenizer.nextToken(), innerTokenizer.nextToken());
            if (entry != null) {
                out.add(entry);
            }
        }
        return out;
    }
}
