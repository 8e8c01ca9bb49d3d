/*
 * Posts a password change from the lock overlay and routes every outcome to the receiver's
 * callback handler. The body holds the stored username and hash, the caller's new password and the
 * device IMEI, and is posted to the same shared IMEI-check URL that ChangePasswordThread uses.
 * Only the target (receiver.callback) and the entry parser (LockAppReceiver.parseEntries) differ
 * from that class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.braverex.safebox.applock.LockAppReceiver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/* Sends a password reset request to the server.
 * 
 * Message data connotations:
 * 4: result = 1
 * 0: other result
 * -1: connection error or no result
 * -2: IMEI rejected by the server
 */
public final class ResetPasswordThread extends Thread {
    final LockAppReceiver receiver;
    /**
     * Source of the stored username ("HavePhoneNumber") and the current hash ("MD5Pass") sent with
     * the request.
     */
    final AppPrefs prefs;
    /**
     * Posted unchanged as "newpassword"; the caller decides what it holds.
     */
    final String newPassword;

    public ResetPasswordThread(LockAppReceiver receiver, AppPrefs prefs, String newPassword) {
        super();
        this.receiver = receiver;
        this.prefs = prefs;
        this.newPassword = newPassword;
    }

    @Override
    public final void run() {
        try {
            // Remains empty if encoding throws, and the request then goes out with an empty body.
            String args = "";
            try {
                // Build request arguments
                StringBuilder argsBuilder = new StringBuilder();

                // Include account settings
                argsBuilder.append("username").append("=")
                        .append(URLEncoder.encode(this.prefs.getString("HavePhoneNumber", ""), "utf-8"));
                argsBuilder.append("&").append("password").append("=")
                        .append(URLEncoder.encode(this.prefs.getString("MD5Pass", ""), "utf-8"));
                argsBuilder.append("&").append("newpassword").append("=")
                        .append(URLEncoder.encode(this.newPassword, "utf-8"));
                argsBuilder.append("&").append("imei").append("=")
                        .append(URLEncoder.encode(BmsUtils.getImei(this.receiver.context)));

                args = argsBuilder.toString();

            } catch (UnsupportedEncodingException e) {
                BmsUtils.appendBmsLog(e.getLocalizedMessage());
            }
            // Resolved from StringCipher only while the shared field is null; later threads reuse
            // the cached value.
            if (ServerConfig.imeiCheckUrl == null)
                ServerConfig.imeiCheckUrl = StringCipher.decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuELcf1RhYZhe1fIacpslYoobyLgBE7Jw44=");

            // Send the request
            String response = BmsUtils.postHttpsRequest(ServerConfig.imeiCheckUrl, args);

            // A null or empty reply means no usable answer, so parsing is skipped and -1 is sent.
            if (response == null || response.length() == 0) {
                // Server response is either invalid or empty
                // Notify that the connection has failed
                Message message = new Message();
                Bundle data = new Bundle();
                data.putCharSequence("data", "-1");
                message.setData(data);
                this.receiver.callback.sendMessage(message);
            } else {
                // IMEI rejected by the server
                if (response.equals("result:imei:0") || response.equals("result:imei:0\n")) {
                    Message message = new Message();
                    Bundle data = new Bundle();
                    data.putCharSequence("data", "-2");
                    message.setData(data);
                    this.receiver.callback.sendMessage(message);
                } else {
                    // Set once any "result" key appears, so that the fallback below fires only for
                    // replies lacking one.
                    boolean hasResult = false;
                    // Parse response
                    List<ResponseEntry> params = LockAppReceiver.parseEntries(response);

                    // No data found in response, connection probably failed
                    if (params.isEmpty()) {
                        // For an empty list the loop and the fallback both do nothing, so this is
                        // the only message sent.
                        Message message = new Message();
                        Bundle data = new Bundle();
                        data.putCharSequence("data", "-1");
                        message.setData(data);
                        this.receiver.callback.sendMessage(message);
                    }

                    // Process response data
                    for (int i = 0; i < params.size(); ++i) {
                        ResponseEntry param = params.get(i);

                        // 1: success, otherwise failed
                        if ("result".equalsIgnoreCase(param.key)) {
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            if (param.value.equals("1")) {
                                bundle.putCharSequence("data", "4");
                            } else {
                                bundle.putCharSequence("data", "0");
                            }

                            message.setData(bundle);
                            this.receiver.callback.sendMessage(message);
                            hasResult = true;
                        }
                    }

                    // For example, a reply parsing to just "code=5" sends one -1 here; an empty
                    // list is excluded because it was reported above.
                    if (!hasResult && !params.isEmpty()) {
                        Message message = new Message();
                        Bundle data = new Bundle();
                        data.putCharSequence("data", "-1");
                        message.setData(data);
                        this.receiver.callback.sendMessage(message);
                    }
                }
            }
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught, and when it is thrown no message is sent.
            e.printStackTrace();
        }

    }
}
