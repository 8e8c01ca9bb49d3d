package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.ZipFile;

/**
 * Reads the package name from an APK's binary AndroidManifest.xml: the "package" attribute of the
 * first element, looked up in the file's string pool.
 */
public final class ApkManifestReader {
    public String packageName;

    public ApkManifestReader(File file) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipFile zip = new ZipFile(file)) {
            InputStream in = zip.getInputStream(zip.getEntry("AndroidManifest.xml"));
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; )
                out.write(buf, 0, n);
        }
        ByteBuffer b = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        String[] strings = null;
        int pos = 8;
        while (pos + 8 <= b.limit()) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0001) {
                strings = readStringPool(b, pos);
            } else if (type == 0x0102 && strings != null) {
                int attrStart = pos + 16 + (b.getShort(pos + 24) & 0xffff);
                int attrSize = b.getShort(pos + 26) & 0xffff, count = b.getShort(pos + 28) & 0xffff;
                for (int i = 0; i < count; i++) {
                    int a = attrStart + i * attrSize;
                    if ("package".equals(strings[b.getInt(a + 4)]) && b.getInt(a + 8) >= 0)
                        packageName = strings[b.getInt(a + 8)];
                }
                return;
            }
            pos += size;
        }
    }

    private static String[] readStringPool(ByteBuffer b, int chunk) {
        int count = b.getInt(chunk + 8);
        boolean utf8 = (b.getInt(chunk + 16) & 0x100) != 0;
        int data = chunk + b.getInt(chunk + 20);
        String[] strings = new String[count];
        for (int i = 0; i < count; i++) {
            int p = data + b.getInt(chunk + 28 + i * 4);
            if (utf8) {
                p += (b.get(p) & 0x80) != 0 ? 2 : 1;
                int len = b.get(p) & 0xff;
                if ((len & 0x80) != 0)
                    len = ((len & 0x7f) << 8) | (b.get(++p) & 0xff);
                strings[i] = new String(b.array(), p + 1, len, java.nio.charset.StandardCharsets.UTF_8);
            } else {
                int len = b.getShort(p) & 0xffff;
                if ((len & 0x8000) != 0) {
                    len = ((len & 0x7fff) << 16) | (b.getShort(p + 2) & 0xffff);
                    p += 2;
                }
                strings[i] = new String(b.array(), p + 2, len * 2, java.nio.charset.StandardCharsets.UTF_16LE);
            }
        }
        return strings;
    }
}
