/*
 * Sends an activation key to the server off the main thread and reports the result to the key
 * request screen's handler. It posts username, IMEI and key as a form to a primary URL. If that
 * gives no 200 status, it retries once at a fallback URL with the same cookie context. The reply
 * is made of "key:value" lines: result values are forwarded as messages, while active and
 * phone_flag entries update preferences directly. An empty reply or a non-200 status is reported
 * as "-1". The caught exception types are only printed, so the screen then gets no message.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.braverex.setup.KeyRequestActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public final class KeyRequestThread extends Thread {
    /**
     * The screen whose prefs, context and listener handler the request reads and writes. It is
     * held strongly for the thread's lifetime.
     */
    final KeyRequestActivity activity;
    final String key;

    public KeyRequestThread(KeyRequestActivity activity, String key) {
        super();
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void run() {
        List params;
        String value;
        try {
            BasicCookieStore cookieStore = new BasicCookieStore();
            HttpContext context = new BasicHttpContext();
            context.setAttribute("http.cookie-store", cookieStore);
            params = new ArrayList();
            params.add(new BasicNameValuePair("username", this.activity.prefs.getString("HavePhoneNumber", "")));
            params.add(new BasicNameValuePair("imei", BmsUtils.getImei(this.activity.getApplicationContext())));
            params.add(new BasicNameValuePair("key", this.key));
            // The endpoint is decoded once and cached in the shared ServerConfig field, so later
            // requests skip decryption.
            if(ServerConfig.keyRequestUrl == null) {
            	ServerConfig.keyRequestUrl = StringCipher.decrypt("e3VFIKyi4jJ3Oz04FxUg7/D+8+CCacKwg0yLSv2p0XYZFVCOyMDaYheu41GP46dcBf+RPuIGPtU=");
            }
            HttpPost post = new HttpPost(ServerConfig.keyRequestUrl);
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            post.setHeader("Content-Type", "application/x-www-form-urlencoded");
            DefaultHttpClient client = new DefaultHttpClient();
            HttpResponse response = null;
            // Any failure of the primary request is swallowed here, leaving response null and
            // statusCode 0, which sends control to the fallback.
            try {
                response = client.execute(post, context);
            }
            catch(Exception e) {
            }
            int statusCode = 0;
            if(response != null) {
                statusCode = response.getStatusLine().getStatusCode();

            }
            // Any status other than 200, including 0 from a failed call, triggers one fallback
            // attempt. An exception there goes to the outer catch blocks.
            if(statusCode != 200) {
            	if(ServerConfig.fallbackUrl == null) {
            		ServerConfig.fallbackUrl = StringCipher.decrypt("Hcay4bLNqQr3Wzb69vw59W6TVqpC/27zUeIdjOl/32X346dvPXtFk8fKEKo8CFOsAcA0lHdx1w4=");
    			}
                HttpPost fallbackPost = new HttpPost(ServerConfig.fallbackUrl);
                fallbackPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                fallbackPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
                response = client.execute(fallbackPost, context);
                statusCode = response.getStatusLine().getStatusCode();
            }
            // The entity body is read in full and split into entries before any message is sent.
            if(statusCode == 200) {
                List<ResponseEntry> entries = KeyRequestThread.parseResponse(BmsUtils.readStream(response.getEntity().getContent()));
                // A reply with no parseable lines is reported the same way as a connection error.
                if(entries.isEmpty()) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putCharSequence("data", "-1");
                    message.setData(bundle);
                    this.activity.listener.sendMessage(message);
                    return;
                }
                int i;
                for(i = 0; i < entries.size(); ++i) {
                    ResponseEntry entry = entries.get(i);
                    // Keys match case-insensitively. Each result entry sends its own message, so a
                    // reply with two result lines posts two messages. Keys other than the three
                    // checked here are ignored.
                    if("result".equalsIgnoreCase(entry.key)) {
                        value = entry.value;
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putCharSequence("data", value);
                        message.setData(bundle);
                        this.activity.listener.sendMessage(message);
                    }
                    else if("active".equalsIgnoreCase(entry.key)) {
                        // Any value other than exactly "1" clears the active flag.
                        if(entry.value.equals("1")) {
                            this.activity.prefs.putBoolean("active", true);
                            BmsUtils.startBackgroundTask(this.activity.getApplicationContext());
                        }
                        else {
                            this.activity.prefs.putBoolean("active", false);
                        }
                    }
                    else if("phone_flag".equalsIgnoreCase(entry.key)) {
                        // A phone_flag of 1 also sets active and clears experied; other values
                        // only clear full_active.
                        if(entry.value.equals("1")) {
                        	this.activity.prefs.putBoolean("full_active",true);
                            this.activity.prefs.putBoolean("active", true);
                            this.activity.prefs.putBoolean("experied", false);
                        }
                        else {
                            this.activity.prefs.putBoolean("full_active",false);
                        }
                    }
                }
                return;
            }
            else {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putCharSequence("data", "-1");
                message.setData(bundle);
                this.activity.listener.sendMessage(message);
                return;
            }
        }
        catch(UnsupportedEncodingException e) {
        	e.printStackTrace();
        	return;
        }
        catch(ClientProtocolException e) {
            e.printStackTrace();
            return;
        }
        catch(IOException e) {
            e.printStackTrace();
            return;
        }
        catch(IllegalStateException e) {
        	e.printStackTrace();
        }
    }

    /**
     * Splits the reply on newlines, then each line on colons, and keeps only lines with exactly
     * two tokens. For example, "result:3" gives (result, 3), while "a:b:c" and "abc" are dropped.
     * StringTokenizer skips empty tokens, so "result::3" is kept as two tokens and ":x" is dropped
     * as one.
     */
    private static List<ResponseEntry> parseResponse(String response) {
        List<ResponseEntry> entries = new ArrayList<ResponseEntry>();
        StringTokenizer lines = new StringTokenizer(response, "\n");
        while(true) {
            if(!lines.hasMoreElements()) {
                break;
            }
            ResponseEntry entry = null;
            StringTokenizer fields = new StringTokenizer(lines.nextToken(), ":");
            if(fields.countTokens() == 2) {
                entry = new ResponseEntry(fields.nextToken(), fields.nextToken());
            }
            if(entry == null) {
                continue;
            }

            entries.add(entry);
        }

        return entries;
    }
}
