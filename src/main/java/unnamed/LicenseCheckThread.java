/*
 * Background thread that asks a license server about the stored phone number and this device's
 * IMEI. It updates the license state in AppPrefs and in BmsUtils static fields. One special reply
 * opens the verify-help screen. Other replies are split into key:value lines: "result" sets the
 * end date, server time and expiry flag; "sms_flag" and "sgtc" set their own preferences. The end
 * date and server time are compared to work out how many days remain. All exceptions are caught
 * and printed, so a failed check leaves earlier values in place.
 */
package unnamed;

import android.content.Context;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.StringTokenizer;

final class LicenseCheckThread extends Thread {
    final AppPrefs prefs;
    final Context context;

    /**
     * Holds the SMS flag as it was before this run, so the code can tell when the server turns it
     * on.
     */
    boolean viettelSmsFlag = false;

    LicenseCheckThread(AppPrefs prefs, Context context) {
        this.prefs = prefs;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            viettelSmsFlag = prefs.getBoolean("VIETTEL_SMS_FLAG", false);
            String phone = prefs.getString("HavePhoneNumber", "");
            // Nothing is sent when no phone number is stored.
            if (phone.length() == 0) {
                return;
            }
            String imei = BmsUtils.getImei(context);
            String data1 = "username=" + URLEncoder.encode(phone, "utf-8");
            String data2 = "&imei=" + URLEncoder.encode(imei, "utf-8");
            String data = data1 + data2;
            if (ServerConfig.licenseCheckUrl == null) {
                ServerConfig.licenseCheckUrl = StringCipher.decrypt("e3VFIKyi4jJ3Oz04FxUg7/D+8+CCacKwg0yLSv2p0XYZFVCOyMDaYsLs5Wyykidee70JvgcIo4Y=");
            }
            String response = BmsUtils.postHttpRequest(ServerConfig.licenseCheckUrl, data);
            if (response != null && response.length() != 0) {
                // This exact reply has to be caught before parsing, because parseResponse drops
                // lines with three colon-separated parts such as this one.
                if (response.equals("result:imei:0") || response.equals("result:imei:0\n")) {
                    BmsUtils.openVerifyHelpActivity(context);
                    return;
                }
                List<ResponseEntry> entries = parseResponse(response);
                for (int i = 0; i < entries.size(); i++) {
                    ResponseEntry entry = entries.get(i);
                    String value = entry.value;
                    if (entry.key.equals("result")) {
                        if (!value.equals("0")) {
                            // value format: "<server time>||<end date>"
                            int index = value.indexOf("||");
                            // Needs a non-empty time before "||" and something after it. For
                            // "1000||5000", index is 4, the end date is 5000 and the server time
                            // is 1000.
                            if (index > 0 && index + 2 != value.length()) {
                                prefs.putLong("date_end", Long.parseLong(value.substring(index + 2)));
                                BmsUtils.lastCheckTime = Long.parseLong(value.substring(0, index));
                                prefs.putLong("timer server", BmsUtils.lastCheckTime);
                                // getLong returns -1 only when no end date is stored; the line
                                // above normally stores one.
                                if (prefs.getLong("date_end", -1) != -1) {
                                    // The license counts as expired once the server time is past
                                    // the end date. The remaining-day count is then set to zero.
                                    if (BmsUtils.lastCheckTime > prefs.getLong("date_end", 0)) {
                                        prefs.putBoolean("experied", true);
                                        prefs.putLong("user_begin_expired_liesence", System.currentTimeMillis());
                                        BmsUtils.cacheTimeoutSeconds = 0;
                                    } else {
                                        prefs.putBoolean("experied", false);
                                        // Whole days left, rounded up; a partial day counts as a
                                        // full one. With a difference of 90,000,000 ms, integer
                                        // division gives 1 day, the non-zero remainder adds 1, and
                                        // the result is 2.
                                        BmsUtils.cacheTimeoutSeconds = (prefs.getLong("date_end", 0) - BmsUtils.lastCheckTime) / (1000 * 60 * 60) / 24;
                                        if ((prefs.getLong("date_end", 0) - BmsUtils.lastCheckTime) % 86400000 != 0) {
                                            BmsUtils.cacheTimeoutSeconds += 1;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (entry.key.equals("sms_flag")) {
                        // Any value other than "1" clears the flag.
                        if (value.equals("1")) {
                            prefs.putBoolean("VIETTEL_SMS_FLAG", true);
                        } else {
                            prefs.putBoolean("VIETTEL_SMS_FLAG", false);
                        }
                    } else if (entry.key.equals("sgtc")) {
                        try {
                            // A value that is not a number stores 0 instead of aborting the loop.
                            prefs.putInt("SGTC_FLAG", Integer.parseInt(value));
                        } catch (NumberFormatException e) {
                            prefs.putInt("SGTC_FLAG", 0);
                        }
                    }
                }
                // Records the time only when the flag changes from off to on during this run.
                if (viettelSmsFlag == false && prefs.getBoolean("VIETTEL_SMS_FLAG", false) == true) {
                    prefs.putLong("VIETTEL_SMS_DATE_RENEW", Calendar.getInstance().getTimeInMillis());
                }
                // A full activation overrides whatever expiry state was set above.
                if (prefs.getBoolean("full_active", false)) {
                    prefs.putBoolean("active", true);
                    prefs.putBoolean("experied", false);
                }
            }
            // Only writes a log marker when the stored number contains one of these three digit
            // strings; the license state is not affected.
            if (prefs.getString("HavePhoneNumber", "").contains("1650000001")
                    || prefs.getString("HavePhoneNumber", "").contains("1650000002")
                    || prefs.getString("HavePhoneNumber", "").contains("1650000003")) {
                BmsUtils.appendBmsLog("BmsUtils::UpdateDateEnd()");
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
        // StringTokenizer skips empty tokens, so blank lines and repeated newlines produce no
        // entries.
        StringTokenizer tokenizer = new StringTokenizer(response, "\n");
        while (tokenizer.hasMoreElements()) {
            String token = tokenizer.nextToken();
            StringTokenizer sub = new StringTokenizer(token, ":");
            ResponseEntry entry;
            // Lines without a value, or with a ':' inside the value, do not split into exactly two
            // tokens and are dropped.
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
