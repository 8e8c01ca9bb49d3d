package unnamed;

import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;
import java.util.zip.InflaterInputStream;

/**
 * The .bmm configuration files: written compressed (the first 77 bytes XOR-ed with the key, then
 * deflated, as BlockNotifier.encryptAndCompressFile does) and read back with decompressFile.
 */
public final class FileArchiver {
    /** The default SMS app to hand the role back to after a restore. */
    public static String lastMessage;

    public static int compressFile(Context context, String path) {
        return BlockNotifier.encryptAndCompressFile(context, path);
    }

    /**
     * Writes the plain content of the compressed file src to dest. Returns the number of bytes
     * written, or -1 when src cannot be read or is not a compressed file.
     */
    public static int decompressFile(Context context, String src, String dest) {
        byte[] key = "REPLACE_WITH_32_CHAR_XOR_KEY_000".getBytes();
        int count = 0;
        try {
            InflaterInputStream in = new InflaterInputStream(new FileInputStream(src));
            FileOutputStream out = new FileOutputStream(dest);
            try {
                int b;
                while ((b = in.read()) != -1) {
                    out.write(count < 77 ? b ^ key[count % 32] : b);
                    count++;
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            return -1;
        }
        return count;
    }

    /**
     * Writes the on/off settings as "name::value" lines to Config/options.bmm beside the other
     * configuration files.
     */
    public static void packConfigFiles(Context context) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Shieldline/";
        if (!ConfigBackup.prepareConfigFile(Environment.getExternalStorageState(), root, "options.bmm")) {
            return;
        }
        String file = root + "Config/options.bmm";
        try {
            PrintWriter writer = new PrintWriter(new FileWriter(file));
            for (Map.Entry<String, ?> e : PreferenceManager.getDefaultSharedPreferences(context).getAll().entrySet()) {
                if (e.getValue() instanceof Boolean) {
                    writer.println(e.getKey() + "::" + e.getValue());
                }
            }
            writer.close();
            compressFile(context, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
