/*
 * Media-scan completion listener that ignores the scanned path and the resulting URI.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class EmptyMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
