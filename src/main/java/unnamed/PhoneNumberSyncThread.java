package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

/**
 * Fetches the blocked and passed counts for the stored phone number from the
 * server and saves them.
 */
final class PhoneNumberSyncThread extends Thread {

    final Context context;

    PhoneNumberSyncThread(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        AppPrefs prefs = AppPrefs.getInstance(context);
        String phoneNumber = prefs.getString("HavePhoneNumber", "");
        if (phoneNumber.length() == 0) {
            // No phone number stored yet.
            return;
        }
        BasicCookieStore cookieStore = new BasicCookieStore();
        HttpContext httpContext = new BasicHttpContext();
        httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("username", phoneNumber));
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            if (ServerConfig.statsUrl == null) {
                // Decrypt the server URL once and cache it.
                ServerConfig.statsUrl = StringCipher.decrypt(
                        "e3VFIKyi4jJ3Oz04FxUg7/D+8+CCacKwg0yLSv2p0XYZFVCOyMDaYtxR0Q7HLDKbDFpSSqRYwcjrcLuwToM9IQ==");
            }
            HttpPost request = new HttpPost(ServerConfig.statsUrl);
            request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            request.setHeader(HTTP.CONTENT_TYPE,
                    URLEncodedUtils.CONTENT_TYPE);
            HttpResponse response = client.execute(request, httpContext);
            if (response.getStatusLine().getStatusCode() == 200) {
                InputStream content = response.getEntity().getContent();
                List<ResponseEntry> entries = parseResponse(BmsUtils.readStream(content));
                for (int i = 0; i < entries.size(); i++) {
                    ResponseEntry entry = entries.get(i);
                    String value = entry.value;
                    if (entry.key.equals("result") && !value.equals("0")) {
                        // Response format: "<blocked>||<pass>".
                        int separatorIndex = value.indexOf("||");
                        if (separatorIndex > 0
                                && separatorIndex + 2 != value.length()) {
                            prefs.putInt("So luong chan",
                                    Integer.parseInt(value.substring(0, separatorIndex)));
                            prefs.putInt("So luong qua",
                                    Integer.parseInt(value.substring(separatorIndex + 2)));
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * Parses a "key:value\n"-delimited response body into a list of entries.
     */
    private static List<ResponseEntry> parseResponse(String response) {
        List<ResponseEntry> entries = new ArrayList<>();
        String line;
        ResponseEntry entry;
        StringTokenizer tokenizer = new StringTokenizer(response, "\n");
        while (tokenizer.hasMoreElements()) {
            line = tokenizer.nextToken();
            StringTokenizer keyValue = new StringTokenizer(line, ":");
            if (keyValue.countTokens() != 2) {
                entry = null;
            } else {
                String key = keyValue.nextToken();
                String value = keyValue.nextToken();
                entry = new ResponseEntry(key, value);
            }
            if (entry != null) {
                entries.add(entry);
            }
        }
        return entries;
    }
}
