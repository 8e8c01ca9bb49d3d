package unnamed;

/**
 * Decodes the strings the code keeps hidden (server addresses, a default whitelist). The project
 * holds no key for them, so nothing is decoded: the argument comes back as it is.
 */
public final class StringCipher {
    public static String decrypt(String value) {
        return value;
    }
}
