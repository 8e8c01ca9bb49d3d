package unnamed;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Checks an APK's jar signature: true when an entry does not match the digest its signature
 * records, that is, the signed app was altered afterwards.
 */
public final class CertificateVerifierProvider {

    public final boolean verifyJarSignatures(String path) {
        byte[] buffer = new byte[8192];
        try (JarFile jar = new JarFile(path, true)) {
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                InputStream in = jar.getInputStream(entries.nextElement());
                while (in.read(buffer) != -1) {
                }
                in.close();
            }
        } catch (SecurityException e) {
            return true;
        } catch (Exception e) {
            BmsUtils.appendBmsLog("verifyJarSignatures: " + e);
        }
        return false;
    }
}
