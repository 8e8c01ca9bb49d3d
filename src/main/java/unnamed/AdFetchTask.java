/*
 * Fetches one ad of a given type from the ad server, stores its fields in app preferences and, for
 * types 2 and 3, schedules a daily repeating alarm that starts AdNotifyService or AdPopupService.
 * run posts the values stored under HavePhoneNumber and MD5Pass, the ad type and the last stored
 * ad id. It then splits the reply on "@@" and writes each known key:value piece under a
 * type-specific preference prefix, handing image ids to AdManager.downloadAdImage. Any failure
 * ends the run, with most errors only logged and nothing returned or retried.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.braverex.ads.AdNotifyService;
import com.braverex.ads.AdPopupService;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * One instance handles one fetch; adType selects the preference keys (1 ad_banner_*, 2
 * ad_nofify_*, 3 ad_popup_*) and whether an alarm is scheduled.
 */
final class AdFetchTask implements Runnable {

	/**
	 * Supplies the Context for preferences, alarms and services, and owns clearAdPrefs and
	 * downloadAdImage.
	 */
	final AdManager adManager;

	/**
	 * Any value other than 1, 2 or 3 still posts a request with id_ad=0, but the reply then
	 * matches no branch and is dropped.
	 */
	final int adType;

	AdFetchTask(AdManager adManager, int adType) {
		this.adManager = adManager;
		this.adType = adType;
	}

	@Override
	public final void run() {

		try {
			AppPrefs prefs = AppPrefs.getInstance(this.adManager.context);

			// build request parameters
			String encodedMsg = "";

			// Every value is URL-encoded as UTF-8 so an & or = inside a stored value cannot break
			// the form body; missing preferences go out as empty strings.
			encodedMsg += "username="
					+ URLEncoder.encode(prefs.getString("HavePhoneNumber", ""),
							"utf-8");
			encodedMsg += "&password="
					+ URLEncoder.encode(prefs.getString("MD5Pass", ""), "utf-8");
			encodedMsg += "&type_ad=" + URLEncoder.encode(Integer.toString(adType), "utf-8");

			// Sends the id of the ad currently stored for this type, or 0 when none is stored or
			// the type is unknown.
			int adId = 0;
			if (adType == 1) {
				adId = prefs.getInt("ad_banner_id", 0);
			} else if (adType == 2) {
				adId = prefs.getInt("ad_nofify_id", 0);
			} else if (adType == 3) {
				adId = prefs.getInt("ad_popup_id", 0);
			}

			encodedMsg += "&id_ad=" + URLEncoder.encode(Integer.toString(adId), "utf-8");
			
			// The endpoint is decrypted once and cached in the static ServerConfig.adUrl, so later
			// tasks reuse it.
			if (ServerConfig.adUrl == null) {			
				ServerConfig.adUrl = StringCipher
						.decrypt("");
			}

			String data = BmsUtils.postHttpRequest(
					ServerConfig.adUrl, encodedMsg);

			// A null or empty reply, or one containing result:0, result:2 or result:3 anywhere,
			// returns before clearAdPrefs runs, so the stored ad stays as it was.
			if (data == null || data.length() == 0 || data.contains("result:3") || data.contains("result:2") || data.contains("result:0")) {
				return;
			}

			// Example: "ad_id:7@@frequency:2@@title:Hi" gives three pieces; pieces with no known
			// prefix are skipped, and a repeated key overwrites the earlier value.
			String[] values = data.split("@@");

			// clearAdPrefs runs before any write for this type, so it never erases a value from
			// this reply.
			if (adType == 1) {
				// clear previous
				adManager.clearAdPrefs(1);

				for (String val : values) {
					if (val.startsWith("ad_id:")) {
						// A non-numeric ad_id throws NumberFormatException into the outer catch;
						// keys already written stay written and the remaining pieces are lost.
						prefs.putInt("ad_banner_id", Integer.parseInt(val.substring("ad_id:".length())));
					} else if (val.startsWith("date_start:")) {
						// Dates go through AdManager.parseDate and times of day through
						// parseDurationMs; the alarm code adds them to epoch times, so both are
						// used as milliseconds.
						prefs.putLong("ad_banner_date_start", AdManager.parseDate(val.substring("date_start:".length())));
					} else if (val.startsWith("date_end:")) {
						prefs.putLong("ad_banner_date_end", AdManager.parseDate(val.substring("date_end:".length())));
					} else if (val.startsWith("time_start:")) {
						prefs.putLong("ad_banner_time_start", AdManager.parseDurationMs(val.substring("time_start:".length())));
					} else if (val.startsWith("time_end:")) {
						prefs.putLong("ad_banner_time_end", AdManager.parseDurationMs(val.substring("time_end:".length())));
					} else if (val.startsWith("frequency:")) {
						prefs.putInt("ad_banner_frequency", Integer.parseInt(val.substring("frequency:".length())));
					} else if (val.startsWith("title:")) {
						prefs.putString("ad_banner_title", val.substring("title:".length()));
					} else if (val.startsWith("content:")) {
						prefs.putString("ad_banner_content", val.substring("content:".length()));
					} else if(val.startsWith("url:")) {
						prefs.putString("ad_banner_url", val.substring("url:".length()));
					} else if(val.startsWith("id_md5_img:")) {
						// The image id is both stored and passed to downloadAdImage with the same
						// type number.
						prefs.putString("ad_banner_image_id", val.substring("id_md5_img:".length()));
						adManager.downloadAdImage(val.substring("id_md5_img:".length()), 1);
					}
				}
			} else if (adType == 2) {
				// clear previous
				adManager.clearAdPrefs(2);

				for (String val : values) {
					if (val.startsWith("ad_id:")) {
						prefs.putInt("ad_nofify_id", Integer.parseInt(val.substring("ad_id:".length())));
					} else if (val.startsWith("date_start:")) {
						prefs.putLong("ad_nofify_date_start", AdManager.parseDate(val.substring("date_start:".length())));
					} else if (val.startsWith("date_end:")) {
						prefs.putLong("ad_nofify_date_end", AdManager.parseDate(val.substring("date_end:".length())));
					} else if (val.startsWith("time_start:")) {
						prefs.putLong("ad_nofify_time_start", AdManager.parseDurationMs(val.substring("time_start:".length())));
					} else if (val.startsWith("time_end:")) {
						prefs.putLong("ad_nofify_time_end", AdManager.parseDurationMs(val.substring("time_end:".length())));
					} else if (val.startsWith("frequency:")) {
						prefs.putInt("ad_nofify_frequency", Integer.parseInt(val.substring("frequency:".length())));
					} else if (val.startsWith("title:")) {
						prefs.putString("ad_nofify_title", val.substring("title:".length()));
					} else if (val.startsWith("content:")) {
						prefs.putString("ad_nofify_content", val.substring("content:".length()));
					} else if(val.startsWith("url:")) {
						prefs.putString("ad_nofify_url", val.substring("url:".length()));
					} else if(val.startsWith("id_md5_img:")) {
						prefs.putString("ad_nofify_image_id", val.substring("id_md5_img:".length()));
						adManager.downloadAdImage(val.substring("id_md5_img:".length()), 2);
					}
				}
				
				// trigger alarm schedule if valid; scheduling errors are ignored
				try {
					// The eligibility check reads the default shared preferences, not AppPrefs.
					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(adManager.context);
					// Schedules only when an id above 0 is stored, now is past date_start,
					// date_end plus one day (86,400,000 ms) is still ahead, and frequency is
					// positive; a date_end at the start of a day therefore keeps that whole day
					// eligible.
					if (sp.getInt("ad_nofify_id", 0) > 0
							&& new Date().getTime() - sp.getLong("ad_nofify_date_start", 0L) > 0L
							&& sp.getLong("ad_nofify_date_end", 0L) + 86400000L - new Date().getTime() > 0L
							&& sp.getInt("ad_nofify_frequency", 0) > 0) {
						Intent intent = new Intent(adManager.context, AdNotifyService.class);
						// Request code 0 with no flags yields the same PendingIntent for this
						// service on each run, so setRepeating replaces the earlier alarm instead
						// of adding a second one.
						PendingIntent pendingIntent = PendingIntent.getService(adManager.context, 0, intent, 0);
						AlarmManager alarmManager = (AlarmManager) adManager.context.getSystemService("alarm");
						// Picks a random millisecond in [time_start, time_end] inclusive on the
						// date_start day: time_start 32,400,000 and time_end 36,000,000 give a
						// bound of 3,600,001, so a trigger from date_start + 9:00:00.000 to
						// 10:00:00.000. If time_end is before time_start the bound is zero or
						// negative, nextInt throws IllegalArgumentException and the catch ends the
						// run with no alarm.
						long triggerAt = new Random()
								.nextInt((int) (sp.getLong("ad_nofify_time_end", 0L)
										- sp.getLong("ad_nofify_time_start", 0L) + 1L))
								+ sp.getLong("ad_nofify_time_start", 0L)
								+ sp.getLong("ad_nofify_date_start", 0L);
						// The first trigger moves one day ahead only when it is already past and
						// no later than date_start + time_start; after that it repeats every
						// 86,400,000 ms with RTC_WAKEUP, which wakes the device.
						alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
								triggerAt < Calendar.getInstance().getTimeInMillis()
										&& triggerAt <= sp.getLong("ad_nofify_date_start", 0L)
												+ sp.getLong("ad_nofify_time_start", 0L)
										? triggerAt + 86400000L : triggerAt,
								86400000L, pendingIntent);
					}
				} catch (Exception e) {
					// Scheduling failures end the run silently and never reach the outer log.
					return;
				}
			} else if (adType == 3) {
				// clear previous
				adManager.clearAdPrefs(3);

				for (String val : values) {
					if (val.startsWith("ad_id:")) {
						prefs.putInt("ad_popup_id", Integer.parseInt(val.substring("ad_id:".length())));
					} else if (val.startsWith("date_start:")) {
						prefs.putLong("ad_popup_date_start", AdManager.parseDate(val.substring("date_start:".length())));
					} else if (val.startsWith("date_end:")) {
						prefs.putLong("ad_popup_date_end", AdManager.parseDate(val.substring("date_end:".length())));
					} else if (val.startsWith("time_start:")) {
						prefs.putLong("ad_popup_time_start", AdManager.parseDurationMs(val.substring("time_start:".length())));
					} else if (val.startsWith("time_end:")) {
						prefs.putLong("ad_popup_time_end", AdManager.parseDurationMs(val.substring("time_end:".length())));
					} else if (val.startsWith("frequency:")) {
						prefs.putInt("ad_popup_frequency", Integer.parseInt(val.substring("frequency:".length())));
					} else if (val.startsWith("title:")) {
						prefs.putString("ad_popup_title", val.substring("title:".length()));
					} else if (val.startsWith("content:")) {
						prefs.putString("ad_popup_content", val.substring("content:".length()));
					} else if(val.startsWith("url:")) {
						prefs.putString("ad_popup_url", val.substring("url:".length()));
					} else if(val.startsWith("id_md5_img:")) {
						prefs.putString("ad_popup_image_id", val.substring("id_md5_img:".length()));
						adManager.downloadAdImage(val.substring("id_md5_img:".length()), 3);
					}
				}
				
				// trigger alarm schedule if valid; scheduling errors are ignored
				try {
					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(adManager.context);
					// Same eligibility rules as the type 2 branch, applied to the ad_popup_* keys.
					if (sp.getInt("ad_popup_id", 0) > 0
							&& new Date().getTime() - sp.getLong("ad_popup_date_start", 0L) > 0L
							&& sp.getLong("ad_popup_date_end", 0L) + 86400000L - new Date().getTime() > 0L
							&& sp.getInt("ad_popup_frequency", 0) > 0) {
						// Targets AdPopupService; the PendingIntent and repeat rules match the
						// type 2 branch.
						Intent intent = new Intent(adManager.context, AdPopupService.class);
						PendingIntent pendingIntent = PendingIntent.getService(adManager.context, 0, intent, 0);
						AlarmManager alarmManager = (AlarmManager) adManager.context.getSystemService("alarm");
						// Same inclusive random window as above, built from the ad_popup_* times.
						long triggerAt = new Random()
								.nextInt((int) (sp.getLong("ad_popup_time_end", 0L)
										- sp.getLong("ad_popup_time_start", 0L) + 1L))
								+ sp.getLong("ad_popup_time_start", 0L)
								+ sp.getLong("ad_popup_date_start", 0L);
						alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
								triggerAt < Calendar.getInstance().getTimeInMillis()
										&& triggerAt <= sp.getLong("ad_popup_date_start", 0L)
												+ sp.getLong("ad_popup_time_start", 0L)
										? triggerAt + 86400000L : triggerAt,
								86400000L, pendingIntent);
					}
				} catch (Exception e) {
					// As above, a scheduling failure returns without logging.
					return;
				}
			}
		} catch (Exception e) {
			// Network, encoding and number-parse errors all land here and are only logged;
			// getLocalizedMessage can be null for some exceptions.
			BmsUtils.appendLog(e.getLocalizedMessage());
		}

	}
}
