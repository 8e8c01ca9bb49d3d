/*
 * Background thread that asks a server for invitation settings tied to the stored phone number. It
 * posts the number and language as a form, reads a plain-text reply of key:value lines, and saves
 * the count, interval and invitation text to AppPrefs, showing that text as a notification.
 * Nothing is saved unless an "invite" line with a value other than "0" came earlier in the reply,
 * because inviteEnabled is set only as lines are read in order.
 */
package unnamed;

import android.content.Context;

import com.braverex.core.AutoProtect;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

public final class InviteTask extends Thread {
    final Context context;
    /**
     * Set while walking the reply once invite is on, checked by every later line, and cleared
     * after each reply.
     */
    boolean inviteEnabled = false;

    public InviteTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        AppPrefs prefs = AppPrefs.getInstance(context);
        String phoneNumber = prefs.getString("HavePhoneNumber", "");
        // Without a stored number no request is made.
        if (phoneNumber.length() == 0) {
            return;
        }

        // The cookie store lives only for this request and is attached through the context
        // attribute that HttpClient reads cookies from.
        CookieStore cookieStore = new BasicCookieStore();
        HttpContext basicHttpContext = new BasicHttpContext();
        basicHttpContext.setAttribute("http.cookie-store", cookieStore);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("username", phoneNumber));
        // language_id comes from the stored "language" int, which is 0 when unset.
        params.add(new BasicNameValuePair("language_id", Integer.toString(prefs.getInt("language", 0))));
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            // The URL is decrypted once and cached in ServerConfig for later runs.
            if (ServerConfig.inviteUrl == null) {
                ServerConfig.inviteUrl = StringCipher.decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuHDtBJ3zSJ++VRyFNvIlBhqC0YNqYkOyvOv2dAGIpD5uQ==");
            }
            HttpPost httpPost = new HttpPost(ServerConfig.inviteUrl);
            httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
            HttpResponse response = client.execute(httpPost, basicHttpContext);
            // Replies other than 200 are ignored and leave preferences untouched.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                List<ResponseEntry> entries = parseInviteList(BmsUtils.readStream(response.getEntity().getContent()));
                for (int i = 0; i < entries.size(); i++) {
                    ResponseEntry responseEntry = entries.get(i);
                    String value = responseEntry.value;
                    if (responseEntry.key.equals("invite")) {
                        // Only a value other than "0" changes the flag, so a later "invite:0" in
                        // the same reply does not turn it off.
                        if (!value.equals("0")) {
                            inviteEnabled = true;
                        }
                    } else if (responseEntry.key.equals("count")) {
                        if (!(!inviteEnabled || value == null || value.length() == 0)) {
                            // "count:5" stores 5 under count_invite. Non-numeric text makes
                            // parseInt throw NumberFormatException, a RuntimeException, which is
                            // rethrown below and ends the thread.
                            prefs.putInt("count_invite", Integer.parseInt(value));
                        }
                    } else if (responseEntry.key.equals("time")) {
                        if (!(!inviteEnabled || value == null || value.length() == 0)) {
                            // Time values go to interval_invite the same way, so "time:24" stores
                            // 24.
                            prefs.putInt("interval_invite", Integer.parseInt(value));
                        }
                    } else if (responseEntry.key.equals("content") && inviteEnabled && value != null && value.length() != 0) {
                        // The text is saved first, then passed to the notification with an empty
                        // second argument.
                        prefs.putString("contentOfInvitation", value);
                        AutoProtect.showLicenseNotification(context, "", value);
                    }
                }
                // Reset so the next run starts with invite off.
                inviteEnabled = false;
            }
        } catch (RuntimeException e) {
            // Runtime failures propagate, checked ones such as IOException are dropped silently,
            // and in both cases the finally still shuts the client down.
            throw e;
        } catch (Exception unused) {
        } finally {
            // Releases the client's connections whether or not the request succeeded.
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * Splits the reply on newlines and each line on colons, keeping only lines with exactly two
     * tokens. "count:5" gives (count, 5), while "content:a:b" has three tokens and is dropped, so
     * values cannot hold a colon. StringTokenizer skips empty tokens, so "count:" is dropped too.
     */
    private static List<ResponseEntry> parseInviteList(String response) {
        List<ResponseEntry> entries = new ArrayList<>();
        StringTokenizer lines = new StringTokenizer(response, "\n");
        while (lines.hasMoreElements()) {
            String line = lines.nextToken();
            StringTokenizer fields = new StringTokenizer(line, ":");
            ResponseEntry responseEntry = fields.countTokens() != 2 ? null : new ResponseEntry(fields.nextToken(), fields.nextToken());
            if (responseEntry != null) {
                entries.add(responseEntry);
            }
        }
        return entries;
    }
}
