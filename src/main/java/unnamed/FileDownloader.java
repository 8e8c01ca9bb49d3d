package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an image address for reading: file:// addresses from disk, others through the content
 * resolver.
 */
public final class FileDownloader {
    private final Context context;

    public FileDownloader(Context context) {
        this.context = context;
    }

    InputStream open(String uri) throws IOException {
        if (uri.startsWith("file://")) {
            return new FileInputStream(uri.substring("file://".length()));
        }
        return context.getContentResolver().openInputStream(Uri.parse(uri));
    }
}
