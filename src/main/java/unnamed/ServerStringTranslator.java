/*
 * Decodes the input with Base642, decrypts the bytes through CipherUtils using the bytes of a
 * fixed constant string, and builds the text with the platform default charset.
 */
package unnamed;

public final class ServerStringTranslator implements StringTranslator {
    @Override
    public final String translate(String input) throws TranslationException {
        try {
            // Null or empty input fails early. That exception, like any from decoding or
            // decryption, is wrapped again by the catch.
            if (input == null || input.isEmpty())
                throw new TranslationException(new NullPointerException("Input string is null!"));
            return new String(CipherUtils.decrypt(Base642.decode(input), "http://mobile.vendor.example/".getBytes()));
        } catch (Exception e) {
            throw new TranslationException(e);
        }
    }
}
