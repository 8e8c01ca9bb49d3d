/*
 * Computes the MD5 of a stream's content as a hex string. It gets the digest through a helper that
 * can route an algorithm to a named provider held in a shared concurrent map.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.concurrent.ConcurrentHashMap;

public final class DigestUtil
{
    private static ConcurrentHashMap<String, String> providers = new ConcurrentHashMap<>(
            14);

    private static MessageDigest getDigest(String algorithm)
    {
        String provider = null;
        try {
            // A provider is used only when the map has an entry for this algorithm; otherwise the
            // platform's default lookup picks the implementation.
            if (!(providers.isEmpty()) && providers.containsKey(algorithm))
                provider = providers.get(algorithm);
            return (provider == null) ? MessageDigest
                    .getInstance(algorithm) : MessageDigest
                    .getInstance(algorithm, provider);
        } catch (NoSuchAlgorithmException ex) {
            // Both checked lookup failures are rethrown unchecked, keeping only the message.
            throw new RuntimeException(ex.getMessage());
        } catch (NoSuchProviderException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public static String computeMd5(InputStream stream)
            throws IOException
    {
        MessageDigest digest = getDigest("MD5");
        byte[] buffer = new byte[1024];
        // Reads at most 1024 bytes per call until read returns -1; the stream is left open for the
        // caller.
        for (int read = stream.read(buffer, 0, 1024); read >= 0; read = stream
                .read(buffer, 0, 1024))
            digest.update(buffer, 0, read);
        return org.apache.commons.codec.binary.Hex.encodeHexString(digest.digest());
    }

}
