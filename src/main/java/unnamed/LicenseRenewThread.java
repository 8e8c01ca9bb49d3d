/*
 * Background thread that renews license state from a server, sending the stored phone number and
 * IMEI. It reads the end date and server time from the "result" line and the renewal status from
 * "index_billing_status". It then decides whether the license is expired, extended by thirty days,
 * or still valid, and stores the number of days left. The BmsUtils static fields and the AppPrefs
 * keys are shared with the license-check thread. Exceptions are caught and printed.
 */
package unnamed;

import android.content.Context;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.StringTokenizer;

final class LicenseRenewThread extends Thread {
	final Context context;

	LicenseRenewThread(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		try {
			// skip if synced within the last five minutes
			if (Calendar.getInstance().getTimeInMillis() - BmsUtils.lastSyncTime < 5 * 60 * 1000) {
				return;
			}
			AppPrefs prefs = AppPrefs.getInstance(context);
			String phone = prefs.getString("HavePhoneNumber", "");
			if (phone.length() == 0) {
				return;
			}
			String data1 = "username=" + URLEncoder.encode(phone, "utf-8");
			String imei = BmsUtils.getImei(context);
			String data2 = "&imei=" + URLEncoder.encode(imei, "utf-8");
			String data = data1 + data2;
			if (ServerConfig.licenseRenewUrl == null) {
				ServerConfig.licenseRenewUrl = StringCipher.decrypt("e3VFIKyi4jJ3Oz04FxUg7/D+8+CCacKwg0yLSv2p0XYZFVCOyMDaYsLs5Wyykideb5YQ7pD4Xqc=");
			}
			String response = BmsUtils.postHttpRequest(ServerConfig.licenseRenewUrl, data);
			if (response == null || response.length() == 0) {
				return;
			}
			List<ResponseEntry> entries = parseResponse(response);
			// Stays 0 when no valid result line arrives. The comparison below then measures the
			// stored end date against zero.
			long server_timer = 0L;
			for (int i = 0; i < entries.size(); i++) {
				ResponseEntry entry = entries.get(i);
				String value = entry.value;
				if (entry.key.equals("result")) {
					if (!value.equals("0")) {
						// value format: "<server time>||<end date>"
						int index = value.indexOf("||");
						// Same "time||end" format as the license check: for "1000||5000", the end
						// date is 5000 and the server time is 1000.
						if (index > 0 && index + 2 != value.length()) {
							prefs.putLong("date_end", Long.parseLong(value.substring(index + 2)));
							server_timer = Long.parseLong(value.substring(0, index));
							prefs.putLong("timer server", server_timer);
						}
					}
				}
				// Matched without regard to case; values other than "1" or "0" leave the stored
				// status unchanged.
				if ("index_billing_status".equalsIgnoreCase(entry.key)) {
					if (value.equals("1")) {
						prefs.putBoolean("Renewed ThaiLand", true);
					} else if (value.equals("0")) {
						prefs.putBoolean("Renewed ThaiLand", false);
					}
				}
			}
			// Without a stored end date, no expiry decision is made.
			if (prefs.getLong("date_end", -1L) == -1L) {
				return;
			}
			if (server_timer > prefs.getLong("date_end", 0L)) {
				if (prefs.getBoolean("Renewed ThaiLand", false)) {
					// A renewed account gets a new end date 30 days from the device clock, not
					// from the server time, and the day count is set to match.
					prefs.putLong("date_end", Calendar.getInstance().getTimeInMillis() + 1000L * 60 * 60 * 24 * 30);
					BmsUtils.cacheTimeoutSeconds = 30;
					prefs.putBoolean("experied", false);
					return;
				} else {
					prefs.putBoolean("experied", true);
					prefs.putLong("user_begin_expired_liesence", System.currentTimeMillis());
					BmsUtils.cacheTimeoutSeconds = 0;
					return;
				}
			} else {
				prefs.putBoolean("experied", false);
				// Rounds up partial days: a remainder of any milliseconds adds one day to the
				// count.
				BmsUtils.cacheTimeoutSeconds = (prefs.getLong("date_end", 0L) - server_timer) / (1000L * 60 * 60) / 24;
				if ((prefs.getLong("date_end", 0L) - server_timer) % (1000 * 60 * 60 * 24) != 0) {
					BmsUtils.cacheTimeoutSeconds += 1;
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// parses "key:value" lines, skipping malformed ones
	private static List<ResponseEntry> parseResponse(String response) {
		List<ResponseEntry> entries = new ArrayList<ResponseEntry>();
		StringTokenizer tokenizer = new StringTokenizer(response, "\n");
		while (tokenizer.hasMoreElements()) {
			String token = tokenizer.nextToken();
			StringTokenizer sub = new StringTokenizer(token, ":");
			ResponseEntry entry;
			if (sub.countTokens() != 2) {
				entry = null;
			} else {
				entry = new ResponseEntry(sub.nextToken(), sub.nextToken());
			}
			if (entry != null) {
				entries.add(entry);
			}
		}
		return entries;
	}
}
