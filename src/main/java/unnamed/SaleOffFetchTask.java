/*
 * Runnable that fetches sale-off data: it builds a URL-encoded form from the stored phone number,
 * language id and device IMEI, posts it with BmsUtils.postHttpRequest to a lazily decrypted URL,
 * and stores the reply in AppPrefs. A reply of exactly "result:imei:0", with or without one
 * trailing newline, opens the verify-help activity instead. Otherwise the reply is split on "@@"
 * and segments starting "notify:", "popup:" or "typeKM:" fill BKAV_SALEOFF_NOTIFY,
 * BKAV_SALEOFF_POPUP and BKAV_SALEOFF_TYPE.
 */
package unnamed;

import com.braverex.core.BkavApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class SaleOffFetchTask implements Runnable {
    @Override
    public final void run() {
        String param1;
        String param2;
        String param3;
        // Stays empty if encoding throws, and the request is then still sent with an empty body.
        String param = "";
        AppPrefs prefs = AppPrefs.getInstance(BkavApplication.getContext());
        try {
            // HavePhoneNumber defaults to "", which gives "username=" with no value.
            param1 = "username"
                    + "="
                    + URLEncoder.encode(
                            prefs.getString(
                                    "HavePhoneNumber",
                                    ""), "utf-8");

            param2 = "&"
                    + "language_id"
                    + "="
                    + URLEncoder.encode(
                            Integer.toString(prefs.getInt("language",0)), "utf-8");

            param3 = "&"
                    + "imei"
                    + "="
                    + URLEncoder.encode(
                            BmsUtils.getImei(BkavApplication.getContext()), "utf-8");

            // Example body: username=0900&language_id=1&imei=123.
            param = param1 + param2 + param3;

        } catch (UnsupportedEncodingException e) {
            BmsUtils.appendBmsLog(e
                    .getLocalizedMessage());

        }
        if (ServerConfig.saleOffUrl == null) {
            ServerConfig.saleOffUrl = StringCipher
                    .decrypt("e3VFIKyi4jJ3Oz04FxUg7/D+8+CCacKwg0yLSv2p0XYZFVCOyMDaYjn4pibm6pwE");
        }
        // Decrypted once and cached in a static field before posting.
        String response = BmsUtils.postHttpRequest(ServerConfig.saleOffUrl, param);

        if (response != null && response.length() != 0) {
            // Both forms are compared so that a single trailing "\n" still matches.
            if (response.equals("result:imei:0")
                    || response.equals("result:imei:0" + "\n")) {
                BmsUtils.openVerifyHelpActivity(BkavApplication.getContext());
            } else {

                // Segments without one of the three prefixes are ignored; a later segment with the
                // same prefix overwrites an earlier one.
                String values[] = response.split("@@");
                for (String s : values) {

                    if (s.startsWith("notify:")) {
                        prefs.putString("BKAV_SALEOFF_NOTIFY",s.substring("notify:"
                                        .length()));
                    } else if (s.startsWith("popup:")) {
                        prefs.putString("BKAV_SALEOFF_POPUP",s.substring("popup:"
                                        .length()));
                    } else if (s.startsWith("typeKM:")) {
                        // Only the first line after "typeKM:" is parsed: "typeKM:2\nmore" stores
                        // 2, while a non-numeric value throws NumberFormatException out of run.
                        String ss[] = s.split("\n");
                        if(ss[0] != null) {
                            prefs.putInt("BKAV_SALEOFF_TYPE",Integer.parseInt(ss[0].substring("typeKM:"
                                    .length())));
                        }
                        
                    }

                }

            }

        }
    }
}
