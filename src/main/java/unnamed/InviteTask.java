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

/**
 * Posts the stored phone number and language, then stores the invite settings and shows the
 * content as a notification.
 */
public final class InviteTask extends Thread {
    final Context context;
    boolean inviteEnabled = false;

    public InviteTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        AppPrefs prefs = AppPrefs.getInstance(context);
        String have_phone_number = prefs.getString("HavePhoneNumber", "");
        // Does nothing until a phone number has been saved.
        if (have_phone_number.length() == 0) {
            return;
        }

        CookieStore cookieStore = new BasicCookieStore();
        HttpContext basicHttpContext = new BasicHttpContext();
        basicHttpContext.setAttribute("http.cookie-store", cookieStore);
        List<NameValuePair> arrayList = new ArrayList<NameValuePair>();
        arrayList.add(new BasicNameValuePair("username", have_phone_number));
        arrayList.add(new BasicNameValuePair("language_id", Integer.toString(prefs.getInt("language", 0))));
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            // The URL is decoded once and cached in a static field.
            if (ServerConfig.inviteUrl == null) {
                ServerConfig.inviteUrl = StringCipher.decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuHDtBJ3zSJ++VRyFNvIlBhqC0YNqYkOyvOv2dAGIpD5uQ==");
            }
            HttpPost httpPost = new HttpPost(ServerConfig.inviteUrl);
            httpPost.setEntity(new UrlEncodedFormEntity(arrayList, HTTP.UTF_8));
            httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
            HttpResponse execute = client.execute(httpPost, basicHttpContext);
            if (execute.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                List<ResponseEntry> arrayList3 = parseInviteList(BmsUtils.readStream(execute.getEntity().getContent()));
                for (int i = 0; i < arrayList3.size(); i++) {
                    ResponseEntry responseEntry = arrayList3.get(i);
                    String str = responseEntry.value;
                    // Later keys apply only after an "invite" line with a value other than "0", so
                    // the order of lines in the response matters.
                    if (responseEntry.key.equals("invite")) {
                        if (!str.equals("0")) {
                            inviteEnabled = true;
                        }
                    } else if (responseEntry.key.equals("count")) {
                        if (!(!inviteEnabled || str == null || str.length() == 0)) {
                            // parseInt throws NumberFormatException, a RuntimeException, which is
                            // rethrown and ends the thread.
                            prefs.putInt("count_invite", Integer.parseInt(str));
                        }
                    } else if (responseEntry.key.equals("time")) {
                        if (!(!inviteEnabled || str == null || str.length() == 0)) {
                            prefs.putInt("interval_invite", Integer.parseInt(str));
                        }
                    } else if (responseEntry.key.equals("content") && inviteEnabled && str != null && str.length() != 0) {
                        prefs.putString("contentOfInvitation", str);
                        AutoProtect.showLicenseNotification(context, "", str);
                    }
                }
                // Reset so a later run starts with invites off.
                inviteEnabled = false;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception unused) {
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * Keeps only "key:value" lines with exactly two tokens, so any value containing ':' is
     * dropped.
     */
    private static List<ResponseEntry> parseInviteList(String str) {
        List<ResponseEntry> arrayList = new ArrayList<>();
        StringTokenizer stringTokenizer = new StringTokenizer(str, "\n");
        while (stringTokenizer.hasMoreElements()) {
            String str2 = stringTokenizer.nextToken();
            StringTokenizer stringTokenizer2 = new StringTokenizer(str2, ":");
            ResponseEntry responseEntry = stringTokenizer2.countTokens() != 2 ? null : new ResponseEntry(stringTokenizer2.nextToken(), stringTokenizer2.nextToken());
            if (responseEntry != null) {
                arrayList.add(responseEntry);
            }
        }
        return arrayList;
    }
}
