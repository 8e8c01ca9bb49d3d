/*
 * Background worker that sends the registration-again form stored in preferences to a server
 * endpoint and posts the reply's result value to the activity's resultListener. The endpoint is
 * chosen from preference state in order: new registration, account location 3, failed number
 * verification, and otherwise a default endpoint. The reply is split into key:value entries, and
 * each result value is forwarded unchanged. A null reply or a checked exception sends "-1" and
 * clears the stored MD5Pass. A reply with no result entry sends "-1" but keeps MD5Pass.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import com.braverex.setup.RegAgainActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public final class RegAgainThread extends Thread {
	final RegAgainActivity regAgainActivity;
	
	public RegAgainThread(RegAgainActivity activity) {
		this.regAgainActivity = activity;
	}

	@Override
	public final void run() {
		String result = null;

		try {
			String biz = "";
			// Any encoding error is swallowed, leaving the body with only the fields appended so
			// far.
			try {
				biz = "username=" + URLEncoder.encode(regAgainActivity.prefs.getString("REG_AGAIN_USERNAME", ""),
						"utf-8");
				biz += "&customer_name="
						+ URLEncoder.encode(regAgainActivity.prefs.getString("REG_AGAIN_CUSTOMER_NAME", ""), "utf-8");
				biz += "&email="
						+ URLEncoder.encode(String.valueOf(regAgainActivity.prefs.getString("REG_AGAIN_EMAIL", "")),
								"utf-8");
				biz += "&password=" + URLEncoder.encode(regAgainActivity.prefs.getString("REG_AGAIN_PASSWORD", ""),
						"utf-8");
				biz += "&repassword="
						+ URLEncoder.encode(regAgainActivity.prefs.getString("REG_AGAIN_REPASSWORD", ""), "utf-8");
				biz += "&emei=" + URLEncoder.encode(regAgainActivity.prefs.getString("REG_AGAIN_EMEI", ""), "utf-8");
				biz += "&edPhoneNumber="
						+ URLEncoder.encode(regAgainActivity.prefs.getString("REG_AGAIN_PHONE", ""), "utf-8");
				biz += "&deviceImei=" + URLEncoder.encode(BmsUtils.getImei(regAgainActivity.getApplicationContext()), "utf-8");
				biz += "&keysetup=" + URLEncoder.encode(regAgainActivity.prefs.getString("keysetup", ""), "utf-8");
				biz += "&model=" + URLEncoder.encode(Build.MODEL, "utf-8");
			} catch (Exception e) {
			}

			// Order matters here: a new registration takes this endpoint even when the location is
			// 3 or verification failed.
			if (regAgainActivity.prefs.isNewRegistration(false)) {
				if (ServerConfig.registerUrl == null) {
					ServerConfig.registerUrl = StringCipher.decrypt("");
				}
				result = BmsUtils.postHttpsRequest(ServerConfig.registerUrl, biz);
			} else if (regAgainActivity.prefs.getInt("Account's Location", 0) == 3) {
				if (ServerConfig.registerAltUrl == null) {
					ServerConfig.registerAltUrl = StringCipher.decrypt("");
				}
				result = BmsUtils.postHttpsRequest(ServerConfig.registerAltUrl, biz);
			} else if (regAgainActivity.prefs.getBoolean("verifyNumberFailure", false)) {
				if (ServerConfig.registerVerifyFailedUrl == null) {
					ServerConfig.registerVerifyFailedUrl = StringCipher.decrypt("");
				}
				result = BmsUtils.postHttpsRequest(ServerConfig.registerVerifyFailedUrl, biz);
			} else {
				if (ServerConfig.registerDefaultUrl == null) {
					ServerConfig.registerDefaultUrl = StringCipher.decrypt("");
				}
				result = BmsUtils.postHttpsRequest(ServerConfig.registerDefaultUrl, biz);
				// Only a null reply triggers the fallback endpoint. An empty string goes on to
				// parsing and ends as "-1".
				if (result == null) {
					if (ServerConfig.registerFallbackUrl == null) {
						ServerConfig.registerFallbackUrl = StringCipher.decrypt("");
					}
					result = BmsUtils.postHttpsRequest(ServerConfig.registerFallbackUrl, biz);
				}
			}

			Message message = new Message();
			Bundle b = new Bundle();

			if (result != null) {
				boolean isFinded = false;
				List<ResponseEntry> list = parseResponse(result);
				for (int i = 0; i < list.size(); i++) {
					ResponseEntry entry = (ResponseEntry) list.get(i);
					if ("result".equalsIgnoreCase(entry.key)) {
						b.putString("data", entry.value);
						message.setData(b);
						regAgainActivity.resultListener.sendMessage(message);
						isFinded = true;
					}
				}
				if (isFinded == false) {
					b.putString("data", "-1");
					message.setData(b);
					regAgainActivity.resultListener.sendMessage(message);
				}
			} else {
				regAgainActivity.prefs.putString("MD5Pass", "");
				b.putString("data", "-1");
				message.setData(b);
				regAgainActivity.resultListener.sendMessage(message);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			regAgainActivity.prefs.putString("MD5Pass", "");
			Message message = new Message();
			Bundle b = new Bundle();
			b.putString("data", "-1");
			message.setData(b);
			regAgainActivity.resultListener.sendMessage(message);
		}
	}

	/**
	 * Splits the reply into lines, then splits each line on ':'. A line is kept only when it
	 * yields exactly two tokens. For example, "result:1\nfoo\na:b:c" gives the single entry
	 * (result, 1). Repeated delimiters collapse, so "result::1" still yields result and 1.
	 */
	private static List<ResponseEntry> parseResponse(String input) {
		List<ResponseEntry> entries = new ArrayList<ResponseEntry>();
		StringTokenizer tokenner = new StringTokenizer(input, "\n");

		while (tokenner.hasMoreElements()) {
			String entryString = tokenner.nextToken();
			ResponseEntry entry = null;
			StringTokenizer st = new StringTokenizer(entryString, ":");

			if (st.countTokens() != 2) {
				entry = null;
			} else {
				String key = st.nextToken();
				String value = st.nextToken();
				entry = new ResponseEntry(key, value);
			}
			if (entry != null) {
				entries.add(entry);
			}
		}
		return entries;
	}
}
