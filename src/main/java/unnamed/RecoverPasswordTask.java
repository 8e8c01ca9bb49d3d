/*
 * Posts a password recovery request and reports the result to the activity's loginHandler as "7"
 * on success or "0" on failure. The body carries the stored username, the stored hash, the
 * activity's savedPassword as new_password, and the stored email. The outcome is decided by the
 * last "result" entry in the parsed reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.braverex.safebox.applock.BkavLockActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/* Sends a password recovery request to the server.
 */
public final class RecoverPasswordTask implements Runnable {
    final BkavLockActivity activity;

    public RecoverPasswordTask(BkavLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // If encoding throws, this stays empty and an empty body is posted.
        String args = "";

        try {
            // Build request arguments
            StringBuilder argsBuilder = new StringBuilder();

            // Include account settings and new password
            argsBuilder.append("username").append("=")
                    .append(URLEncoder.encode(this.activity.config.getString("HavePhoneNumber", ""), "utf-8"));
            argsBuilder.append("&").append("password").append("=")
                    .append(URLEncoder.encode(this.activity.config.getString("MD5Pass", ""), "utf-8"));
            argsBuilder.append("&").append("new_password").append("=")
                    .append(URLEncoder.encode(this.activity.savedPassword, "utf-8"));
            argsBuilder.append("&").append("email").append("=")
                    .append(URLEncoder.encode(this.activity.config.getString("BMISEmail", ""), "utf-8"));

            args = argsBuilder.toString();

        } catch (UnsupportedEncodingException e) {
            BmsUtils.appendBmsLog(e.getLocalizedMessage());
        }

        // A shared static URL field, filled from StringCipher only on first use and also read by
        // SendResetEmailTask.
        if (ServerConfig.resetPasswordUrl == null)
            ServerConfig.resetPasswordUrl = StringCipher.decrypt("lQKGAhWN1GrF4/LAYBDL7p1BPKuSUpacwEx/WUyvHiGpEzj2G9zJA17LL0xUqkEvIRrfB9XqlwvTrkgV0w4CkS==");

        // Send the request
        String response = BmsUtils.postHttpsRequest(ServerConfig.resetPasswordUrl, args);

        // Stays false for a null or empty reply, so the final check sends "0".
        boolean hasResult = false;

        if (response != null && response.length() != 0) {
            // Parse response
            List<ResponseEntry> params = BkavLockActivity.parseEntries(response);

            // No data found in response, probably failed
            if (params.isEmpty()) {
                Message message = new Message();
                Bundle data = new Bundle();
                data.putCharSequence("data", "0");
                message.setData(data);
                this.activity.loginHandler.sendMessage(message);
            }

            // An empty list already sent "0" above; setting true here stops the final check from
            // sending it again.
            hasResult = params.isEmpty();

            // Process response data
            for (int i = 0; i < params.size(); ++i) {
                ResponseEntry param = params.get(i);

                // 1: success, otherwise failed
                if ("result".equalsIgnoreCase(param.key)) {
                    // Each result entry overwrites the flag, so the last one decides. For example,
                    // "result=1" then "result=0" sends "7" and then "0".
                    if (param.value.equals("1")) {
                        // Request succeeded
                        Message message = new Message();
                        Bundle data = new Bundle();
                        data.putCharSequence("data", "7");
                        message.setData(data);
                        this.activity.loginHandler.sendMessage(message);
                        hasResult = true;
                    } else {
                        hasResult = false;
                    }
                }
            }
        }

        // Also covers a reply with entries but no result key, which ends in a single "0".
        if (!hasResult) {
            Message message1 = new Message();
            Bundle data = new Bundle();
            data.putCharSequence("data", "0");
            message1.setData(data);
            this.activity.loginHandler.sendMessage(message1);
        }
    }
}
