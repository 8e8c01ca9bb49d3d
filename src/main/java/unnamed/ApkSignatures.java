package unnamed;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads an APK's signing certificates from its META-INF signature block, each as lower-case hex of
 * the encoded certificate (the form Signature.toChars gives).
 */
public final class ApkSignatures {

    public static String[] getSignatures(String path) throws Exception {
        ArrayList<String> result = new ArrayList<>();
        ZipFile zip = new ZipFile(path);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName().toUpperCase();
                if (!name.startsWith("META-INF/") || !(name.endsWith(".RSA") || name.endsWith(".DSA") || name.endsWith(".EC")))
                    continue;
                InputStream in = zip.getInputStream(zip.getEntry(name));
                for (Certificate cert : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : cert.getEncoded())
                        sb.append(String.format("%02x", b & 0xff));
                    result.add(sb.toString());
                }
                in.close();
            }
        } finally {
            zip.close();
        }
        return result.toArray(new String[0]);
    }
}
