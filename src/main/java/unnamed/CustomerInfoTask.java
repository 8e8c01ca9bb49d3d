/*
 * Fetches the current user's customer details from a server and stores them in AppPrefs. run reads
 * the stored phone number, URL-encodes it as the username form field and posts it over HTTPS. The
 * URL is decrypted only on first use and cached in the shared static ServerConfig field. Each
 * recognised field::value entry in the reply is written to its own preference key. An empty reply
 * or any exception leaves the stored values as they were.
 */
package unnamed;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class CustomerInfoTask implements Runnable {

    final Context context;

    CustomerInfoTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            AppPrefs prefs = AppPrefs.getInstance(context);
            String username = prefs.getString("HavePhoneNumber", "");
            String data = "username=" + URLEncoder.encode(username, "utf-8");
            // The decrypted URL is cached in a static field, so later tasks reuse it without
            // decrypting again.
            if (ServerConfig.customerInfoUrl == null) {
                ServerConfig.customerInfoUrl = StringCipher.decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuHDtBJ3zSJ++funqHNO9nwi9nx2P/Yb9a8=");
            }
            String response = BmsUtils.postHttpsRequest(ServerConfig.customerInfoUrl, data);
            if (response == null || response.length() == 0) {
                return;
            }
            // the response is a "%%"-separated list of "field::value" entries
            java.util.List<String> lines = BmsUtils.splitString(response, "%%");
            for (String line : lines) {
                if (line.startsWith("name::")) {
                    // Each substring offset equals its prefix length: "name::" is 6 characters,
                    // "address::" is 9.
                    String value = line.substring(6);
                    // Newlines become spaces so each stored value stays on one line. The card
                    // value below is stored unchanged.
                    prefs.putString("customerProInfoName", value.replace("\n", " "));
                } else if (line.startsWith("address::")) {
                    String value = line.substring(9);
                    prefs.putString("customerProInfoAddress", value.replace("\n", " "));
                } else if (line.startsWith("phone::")) {
                    String value = line.substring(7);
                    prefs.putString("customerProInfoPhoneNumber", value.replace("\n", " "));
                } else if (line.startsWith("email::")) {
                    String value = line.substring(7);
                    prefs.putString("customerProInfoEmail", value.replace("\n", " "));
                } else if (line.startsWith("card::")) {
                    String value = line.substring(6);
                    prefs.putString("customerProInfoCard", value);
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Only encoding failures are logged; every other exception falls through to the silent
            // catch below.
            BmsUtils.appendBmsLog(e.getLocalizedMessage());
        } catch (Exception e) {
            // failures are ignored
        }
    }
}
