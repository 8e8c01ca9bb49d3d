/*
 * Runnable that posts the stored username, the stored hash, the trusted phone as the new password,
 * and the stored email to the reset endpoint. It then reports to the login activity's handler. A
 * result entry equal to "1" sends code 7, which LoginHandler shows as a password-change success. A
 * null or empty reply, no entries, no result entry, or a last result other than "1" sends code 0.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.braverex.setup.LoginActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public final class ResetPasswordTask implements Runnable {
	final LoginActivity loginActivity;
	
	public ResetPasswordTask(LoginActivity activity) {
		this.loginActivity = activity;
	}

	@Override
	public final void run() {
		boolean success = false;
		String bizData = "";

		try {
			bizData = "username=" + URLEncoder.encode(loginActivity.prefs.getString("HavePhoneNumber", ""), "utf-8");
			bizData += "&password=" + URLEncoder.encode(loginActivity.prefs.getString("MD5Pass", ""), "utf-8");
			// new_password carries trustedPhone, the same value LoginHandler appends to the
			// recovery SMS text.
			bizData += "&new_password=" + URLEncoder.encode(loginActivity.trustedPhone, "utf-8");
			bizData += "&email=" + URLEncoder.encode(loginActivity.prefs.getString("BMISEmail", ""), "utf-8");
		} catch (UnsupportedEncodingException e) {
			BmsUtils.appendBmsLog(e.getLocalizedMessage());
		}

		if (ServerConfig.resetPasswordUrl == null) {
			ServerConfig.resetPasswordUrl = StringCipher.decrypt("");
		}

		String response = BmsUtils.postHttpsRequest(ServerConfig.resetPasswordUrl, bizData);
		
		if ((response != null) && (response.length() != 0)) {
			List<ResponseEntry> entries = LoginActivity.parseEntries(response);
			if (entries.isEmpty()) {
				Message message = new Message();
				Bundle b = new Bundle();

				b.putCharSequence("data", "0");
				message.setData(b);
				loginActivity.loginCallback.sendMessage(message);
			}
			
			// With no entries, code 0 was already sent above. Setting success to true here keeps
			// the final block from sending it a second time.
			success = entries.isEmpty();
			
			// The last result entry decides. A later non-"1" result sets success back to false, so
			// a 0 follows a 7 that was already sent.
			for (int i = 0; i < entries.size(); i++) {
				ResponseEntry entry = (ResponseEntry) entries.get(i);
				if ("result".equalsIgnoreCase(entry.key)) {
					if (entry.value.equals("1")) {
						Message message = new Message();
						Bundle b = new Bundle();

						b.putCharSequence("data", "7");
						message.setData(b);
						loginActivity.loginCallback.sendMessage(message);
						success = true;
					} else {
						success = false;
					}
				}
			}
		}

		if (success == false) {
			Message message = new Message();
			Bundle bundle = new Bundle();

			bundle.putCharSequence("data", "0");
			message.setData(bundle);
			loginActivity.loginCallback.sendMessage(message);
		}
	}
}
