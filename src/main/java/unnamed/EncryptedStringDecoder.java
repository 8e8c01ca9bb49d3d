/*
 * Turns a stored string back into text: it passes the string through Base64Decoder.decode, then
 * XorCipher.xor with the bytes of a fixed URL string. Empty input or any exception gives null.
 */
package unnamed;

public final class EncryptedStringDecoder {
	public static String decryptString(String s) {
		try {
			if ("".equals(s)) {
				return null;
			}
			final byte[] encryptedData = Base64Decoder.decode(s);
			final byte[] key = "http://mobile.vendor.example/".getBytes();
			if (key != null) {
				final byte[] decryptedData = XorCipher
						.xor(encryptedData, key);
				return new String(decryptedData);
			} else {
				return null;
			}

		} catch (Exception e) {
			return null;
		}
	}
}
