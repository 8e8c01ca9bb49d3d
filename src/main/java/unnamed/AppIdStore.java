package unnamed;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * The safe box's key: 32 hexadecimal characters made at random the first time they are asked for
 * and kept in the preferences ("AppId").
 */
public final class AppIdStore {
    public static synchronized byte[] loadAppId(Context context) {
        AppPrefs prefs = AppPrefs.getInstance(context);
        String appId = prefs.getString("AppId", "");
        if (appId.length() == 0) {
            byte[] random = new byte[16];
            new SecureRandom().nextBytes(random);
            StringBuilder hex = new StringBuilder();
            for (byte b : random) {
                hex.append(String.format("%02x", b));
            }
            appId = hex.toString();
            prefs.putString("AppId", appId);
        }
        return appId.getBytes(StandardCharsets.UTF_8);
    }
}
