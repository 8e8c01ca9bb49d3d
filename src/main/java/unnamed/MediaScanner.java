/*
 * Media scanner client that scans filePath once its connection connects and disconnects when the
 * scan completes. filePath should be set before the public connection is connected, since the
 * connected callback reads it.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

	public MediaScannerConnection connection;
	public String filePath;
	/**
	 * Reset when the connection connects and set once the scanner reports the file done.
	 */
	boolean scanCompleted = false;

	public MediaScanner(Context context) {
		connection = new MediaScannerConnection(context, this);
	}
	
	@Override
	public void onMediaScannerConnected() {
		scanCompleted = false;
		connection.scanFile(filePath, null);
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		scanCompleted = true;
		connection.disconnect();
	}

}
