/*
 * Makes one login request away from the UI thread. It builds a URL-encoded form from the stored
 * phone number, a hash of the entered password and the device IMEI, posts it, and splits the reply
 * into key:value lines. Results reach the activity's callback handler as "data" codes "-1", "1" or
 * "wrong_pass", and email and emei lines go straight to preferences.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.braverex.setup.Account;
import com.braverex.setup.EnterPasswordActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public final class LoginThread extends Thread {
	final EnterPasswordActivity activity;

	public LoginThread(EnterPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			int iKQ;
			String md5Pass;

			// The entered password is wrapped in two fixed strings before hashing, and
			// LoginMessageHandler builds the same string when it stores MD5Pass.
			md5Pass = "SALT_PREFIX" + this.activity.password + "SALT_SUFFIX";
			String strPostRequest = "";
			try {
				// UTF-8 is a charset every Java platform must support, so the catch below is not
				// expected to run; if it did, an empty body would be posted.
				strPostRequest = "username=".concat(URLEncoder.encode(
						this.activity.prefs
								.getString("HavePhoneNumber", ""), "utf-8"));

				strPostRequest = strPostRequest.concat("&password=".concat(
						URLEncoder.encode(BmsUtils.md5Hex(md5Pass
								.getBytes()), "utf-8")));

				md5Pass = "&imei="
						+ URLEncoder.encode(BmsUtils
						.getImei(this.activity.getApplicationContext()), "utf-8");

				strPostRequest = strPostRequest.concat(md5Pass);
			} catch (UnsupportedEncodingException e) {
				BmsUtils.appendBmsLog(e.getLocalizedMessage());
				strPostRequest = "";
			}

			if (ServerConfig.loginUrl == null) {
				ServerConfig.loginUrl = StringCipher.decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuF5pb1K6sTG5oKLvU0/UM34");
			}
			md5Pass = BmsUtils.postHttpsRequest(ServerConfig.loginUrl, strPostRequest);

			// A null reply, and a reply with no key:value line at all, both reach the handler as
			// code "-1".
			if (md5Pass == null) {
				final Message err = new Message();
				Bundle bundledata = new Bundle();
				bundledata.putCharSequence("data", "-1");
				err.setData(bundledata);

				this.activity.callback.sendMessage(err);
				return;
			}

			List<ResponseEntry> parsedEntries = parseResponse(md5Pass);
			if (parsedEntries.isEmpty()) {
				final Message err = new Message();
				final Bundle errBundle = new Bundle();
				errBundle.putCharSequence("data", "-1");
				err.setData(errBundle);
				this.activity.callback.sendMessage(err);
				return;
			}

			iKQ = -1;
			// Set by any email line, any emei line or a result of 1; it decides after the loop
			// whether an error code still has to be sent.
			boolean bEmail = false;
			for (int i = 0; i < parsedEntries.size(); i++) {
				ResponseEntry re2 = parsedEntries.get(i);
				if ("email".equalsIgnoreCase(re2.key)) {
					if (re2.value != null) {
						this.activity.prefs.putString("BMISEmail", re2.value);
					}
					bEmail = true;
				}

				if ("emei".equalsIgnoreCase(re2.key)) {
					md5Pass = re2.value;
					if (md5Pass != null && md5Pass.length() > 0) {
						Account.presetNumber = this.activity.password;
						this.activity.prefs.putString("Have2PhoneNumber", md5Pass);
					}
					bEmail = true;
				}

				if ("result".equalsIgnoreCase(re2.key)) {
					if (re2.value.equals("1")) {
						bEmail = true;
						final Message successMsg = new Message();
						final Bundle successBundle = new Bundle();
						successBundle.putCharSequence("data", re2.value);
						successMsg.setData(successBundle);
						this.activity.callback.sendMessage(successMsg);
					} else {
						iKQ = 0;
					}
				}
			}

			// With no recognised line, "-1" means no result line came back and "wrong_pass" means
			// a result other than 1 did. If an email or emei line arrived with a non-1 result,
			// neither message is sent.
			if (bEmail == false) {
				final Message resultMsg = new Message();
				Bundle resultData = new Bundle();

				if (iKQ == -1) {
					resultData.putCharSequence("data", "-1");
				} else {
					resultData.putCharSequence("data", "wrong_pass");
				}
				resultMsg.setData(resultData);
				this.activity.callback.sendMessage(resultMsg);
				return;
			}

			// The activity is finished here only when the "account conflict" preference is false
			// or unset.
			if (this.activity.prefs.getBoolean("account conflict", false) == false) {
				this.activity.finish();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Splits on newlines and keeps a line only when ':' splits it into exactly two tokens:
	 * "result:1" gives ("result","1"), "a:b:c" and "flag" are dropped, and "a::b" is kept as
	 * ("a","b") because StringTokenizer skips empty tokens.
	 */
	private static List<ResponseEntry> parseResponse(String data) {
		List<ResponseEntry> entries = new ArrayList<ResponseEntry>();
		StringTokenizer tokenizer = new StringTokenizer(data, "\n");
		while (tokenizer.hasMoreElements()) {
			String line = tokenizer.nextToken();
			StringTokenizer lineTokenizer = new StringTokenizer(line, ":");
			ResponseEntry resp = null;
			if (lineTokenizer.countTokens() != 2) {
				resp = null;
			} else {
				final String name = lineTokenizer.nextToken();
				final String value = lineTokenizer.nextToken();
				resp = new ResponseEntry(name, value);
			}
			if (resp != null) {
				entries.add(resp);
			}
		}
		return entries;
	}
}
