/*
 * Performs a server login off the main thread for the login screen. It builds a URL-encoded query
 * from the stored HavePhoneNumber, the MD5 of the salted password text and the device IMEI, and
 * posts it through BmsUtils.postHttpsRequest. It then parses the "key:value" reply lines: email
 * and emei entries store contact data, and a result of 1 posts a success message. A failed login
 * posts "-1" or "wrong_pass" to the activity's loginCallback handler. A successful login closes
 * the activity unless account conflict is set, and any exception is printed with nothing sent.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.braverex.setup.Account;
import com.braverex.setup.LoginActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public final class LoginThread2 extends Thread {
    final LoginActivity activity;

    public LoginThread2(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // dang nhap
            String passNew = "SALT_PREFIX" + this.activity.phoneNumber + "SALT_SUFFIX";
            String query = "";
            try {
                // Each value is URL-encoded on its own, so an & or = inside a value cannot split
                // the query, which joins as username=...&password=...&imei=.... If encoding
                // throws, query stays empty and is still posted.
                String part = "username=" + URLEncoder.encode(activity.prefs.getString("HavePhoneNumber", ""), "utf-8");
                StringBuilder sb = new StringBuilder();
                sb.append(part);
                part = "&password=" + URLEncoder.encode(BmsUtils.md5Hex(passNew.getBytes()), "utf-8");
                sb.append(part);
                part = sb.toString();
                sb = new StringBuilder();
                sb.append(part);
                part = "&imei=" + URLEncoder.encode(BmsUtils.getImei(this.activity.getApplicationContext()), "utf-8");
                sb.append(part);
                query = sb.toString();
            } catch (UnsupportedEncodingException ex) {
                BmsUtils.appendBmsLog(ex.getLocalizedMessage());
            }
            String result = "";
            // The URL is decoded once and cached in the shared ServerConfig field.
            if(ServerConfig.loginUrl == null) {
            	ServerConfig.loginUrl = StringCipher.decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuF5pb1K6sTG5oKLvU0/UM34");
            }
            result = BmsUtils.postHttpsRequest(ServerConfig.loginUrl, query);
            // A null reply and a reply with no parseable lines are both reported as "-1".
            if (result == null) {
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putCharSequence("data", "-1");
                msg.setData(bundle);
                this.activity.loginCallback.sendMessage(msg);
                return;
            } else {
                List<ResponseEntry> entries = LoginThread2.parseResponse(result);
                if (entries.isEmpty()) {
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putCharSequence("data", "-1");
                    msg.setData(bundle);
                    this.activity.loginCallback.sendMessage(msg);
                    return;
                } else {
                    // loginOk becomes true when any email entry, emei entry or result of 1
                    // appears. resultCode becomes 0 only when a result entry has some other value.
                    boolean loginOk = false;
                    int resultCode = -1;
                    for (int i = 0; i < entries.size(); ++i) {
                        ResponseEntry entry = entries.get(i);
                        if ("email".equalsIgnoreCase(entry.key)) {
                            if (entry.value != null) {
                                this.activity.prefs.putString("BMISEmail", entry.value);
                            }
                            loginOk = true;
                        }
                        // A non-empty emei value is stored as Have2PhoneNumber, which
                        // ForgetPassClickListener later offers as the trusted phone. The typed
                        // password text is also copied into Account.presetNumber.
                        if ("emei".equalsIgnoreCase(entry.key)) {
                            if (entry.value != null && entry.value.length() > 0){
                            	Account.presetNumber = this.activity.phoneNumber;                          
                               this.activity.prefs.putString("Have2PhoneNumber", entry.value);
                            }
                            loginOk = true;
                        }
                        if ("result".equalsIgnoreCase(entry.key)) {
                            // Only a result of 1 is forwarded to the handler here; a failure is
                            // sent once, after the loop.
                            if (entry.value.equals("1")) {
                                Message msg = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putCharSequence("data", entry.value);
                                msg.setData(bundle);
                                this.activity.loginCallback.sendMessage(msg);
                                loginOk = true;
                            } else {
                                resultCode = 0;
                            }
                        }
                    }
                        // Worked cases: a reply with no email, emei or result line gives "-1"; a
                        // reply with only result:0 gives wrong_pass; result:1 together with
                        // result:0 still counts as success, because loginOk stays true.
                        if (!loginOk) {
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            if (resultCode == -1) {
                                bundle.putCharSequence("data", "-1");
                            } else {
                                bundle.putCharSequence("data", "wrong_pass");
                            }
                            msg.setData(bundle);
                            this.activity.loginCallback.sendMessage(msg);
                        } else if (!this.activity.prefs.getBoolean("account conflict", false)) {
                            this.activity.finish();
                        }
                    }
                }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses the same line format as KeyRequestThread: only lines with exactly two non-empty
     * colon-separated tokens become entries.
     */
    private static List<ResponseEntry> parseResponse(String response) {
        List<ResponseEntry> entries = new ArrayList<ResponseEntry>();
        StringTokenizer st = new StringTokenizer(response, "\n");
        while (st.hasMoreElements()) {
            ResponseEntry entry = null;
            String rec = st.nextToken();
            StringTokenizer recTokenizer = new StringTokenizer(rec, ":");
            if (recTokenizer.countTokens() != 2) continue;
            entry = new ResponseEntry(recTokenizer.nextToken(), recTokenizer.nextToken());
            if (entry == null) continue;
            entries.add(entry);
        }
        return entries;
    }
}
