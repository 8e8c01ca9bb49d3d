package unnamed;

import android.content.Context;

import com.facebook.crypto.keychain.KeyChain;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Key chain for the safe box's file cipher: the AES-128 key is drawn from the user's secret, so
 * whatever one secret sealed, the same secret opens; each stream gets a fresh random IV.
 */
public final class CryptoKeyProvider implements KeyChain {
    private final byte[] cipherKey;
    private final SecureRandom random = new SecureRandom();

    public CryptoKeyProvider(Context context, String secret) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(secret.getBytes(StandardCharsets.UTF_8));
            cipherKey = Arrays.copyOf(digest, 16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] getCipherKey() {
        return cipherKey;
    }

    @Override
    public byte[] getNewIV() {
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        return iv;
    }
}
