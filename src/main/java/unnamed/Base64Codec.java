package unnamed;

import android.util.Base64;

/**
 * Base64 for the purchase verification: encoding without line breaks; decoding fails with an
 * ActivationException on text that is not Base64.
 */
public final class Base64Codec {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) throws ActivationException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new ActivationException(e.getMessage());
        }
    }
}
