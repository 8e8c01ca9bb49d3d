/*
 * Background thread that posts the stored username, the stored hash, a new password and the device
 * IMEI to a server endpoint. It reports the outcome to the login activity's handler as a code
 * string under the bundle key "data". It sends "-1" for an empty reply, a reply with no parseable
 * entries, or a reply with no result entry. It sends "-2" for the literal reply result:imei:0. A
 * result entry sends "4" when its value is "1" and "0" otherwise.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.braverex.setup.LoginActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public final class ChangePasswordThread3 extends Thread {
	final LoginActivity loginActivity;
	final String newPassword;
	
	public ChangePasswordThread3(LoginActivity activity, String newPass) {
		this.loginActivity = activity;
		this.newPassword = newPass;
	}

	@Override
	public final void run() {
		try {
			String biz = "";

			try {
				// URL-encoding each value keeps characters such as & and = from breaking the form
				// body. If encoding fails, the body keeps only the fields appended before the
				// failure.
				biz = "username=" + URLEncoder.encode(loginActivity.prefs.getString("HavePhoneNumber", ""), "utf-8");
				biz += "&password=" + URLEncoder.encode(loginActivity.prefs.getString("MD5Pass", ""), "utf-8");
				biz += "&newpassword=" + URLEncoder.encode(newPassword, "utf-8");
				biz += "&imei=" + URLEncoder.encode(BmsUtils.getImei(loginActivity), "utf-8");
			} catch (UnsupportedEncodingException e) {
				BmsUtils.appendBmsLog(e.getLocalizedMessage());
			}

			// The endpoint is resolved once and cached in a shared static field, so later requests
			// reuse it.
			if (ServerConfig.imeiCheckUrl == null) {
				ServerConfig.imeiCheckUrl = StringCipher.decrypt("");
			}

			String result = BmsUtils.postHttpsRequest(ServerConfig.imeiCheckUrl, biz);
			if ((result == null) || (result.length() == 0)) {
				Message message = new Message();
				Bundle b = new Bundle();

				b.putCharSequence("data", "-1");
				message.setData(b);
				loginActivity.loginCallback.sendMessage(message);
				return;
			}
			// The reply is matched both with and without a trailing newline, so either form of
			// this reply yields "-2".
			if (result.equals("result:imei:0") || result.equals("result:imei:0\n")) {
				Message message = new Message();
				Bundle b = new Bundle();

				b.putCharSequence("data", "-2");
				message.setData(b);
				loginActivity.loginCallback.sendMessage(message);
				return;
			}
			List<ResponseEntry> list = LoginActivity.parseEntries(result);
			boolean isFinded = false;
			
			if (list.isEmpty()) {
				Message message = new Message();
				Bundle b = new Bundle();

				b.putCharSequence("data", "-1");
				message.setData(b);
				loginActivity.loginCallback.sendMessage(message);
				return;
			}
			// Every entry whose key is result, in any letter case, sends its own message. A reply
			// with two result lines therefore delivers two codes.
			for (int i = 0; i < list.size(); i++) {
				ResponseEntry entry = (ResponseEntry) list.get(i);

				if ("result".equalsIgnoreCase(entry.key)) {
					Message message = new Message();
					Bundle b = new Bundle();

					if (entry.value.equals("1")) {
						b.putCharSequence("data", "4");
					} else {
						b.putCharSequence("data", "0");
					}
					message.setData(b);
					loginActivity.loginCallback.sendMessage(message);
					isFinded = true;
				}
			}
			if (isFinded == false) {
				Message message = new Message();
				Bundle b = new Bundle();
				b.putCharSequence("data", "-1");
				message.setData(b);
				loginActivity.loginCallback.sendMessage(message);
			}
			return;
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
}
