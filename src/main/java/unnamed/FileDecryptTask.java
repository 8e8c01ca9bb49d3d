/*
 * Decrypts one stored file into a cache folder on a background thread, then hands the decrypted
 * copy to FileUtils.openFile for viewing. The constructor builds a non-cancelable progress dialog
 * and prepares an empty destination file. onPreExecute shows the dialog, and doInBackground runs
 * decryptFile, which publishes the running byte count that onProgressUpdate puts on the bar.
 * onPostExecute dismisses the dialog and opens the result if the temp file still exists. When the
 * first pass throws a checked exception, decryptFile tries again with the key stored in AppPrefs.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braverex.safebox.file.FolderPrivateActivity;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Raw AsyncTask, so every type parameter is Object: onProgressUpdate casts its values to Integer[]
 * and onPostExecute casts its result to Void.
 */
public final class FileDecryptTask extends AsyncTask
		implements DialogInterface.OnCancelListener {

	/**
	 * Built in the constructor, shown in onPreExecute and dismissed in either onPostExecute or
	 * onCancelled.
	 */
	private Dialog progressDialog;
	TextView percentText;
	TextView percentNumberText;
	ProgressBar progressBar;
	TextView totalText;
	/**
	 * Encrypted input, taken from the item's path.
	 */
	File sourceFile;
	/**
	 * Decrypted output under the cache directory; its name decides the MIME type chosen later by
	 * openFile.
	 */
	File tempFile;
	final FolderPrivateActivity activity;

	@Override
	protected final void onCancelled() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onCancelled();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		// decryptFile returns null on every path, so this cast only passes null on to the
		// superclass.
		final Void param = (Void) result;
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		try {
			// The retry branch deletes the temp file when it fails, and in that case this check
			// skips opening it.
			if (tempFile.exists()) {
				FileUtils.openFile(activity.context, tempFile);
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
		super.onPostExecute(param);
	}

	@Override
	protected final void onPreExecute() {
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
		super.onPreExecute();
	}

	@Override
	protected final void onProgressUpdate(final Object[] values) {
		// decryptFile always publishes a one-element array holding the cumulative number of bytes
		// written.
		final Integer[] aProgress = (Integer[]) values;
		// The bar's maximum is the source file length set in the constructor, so both values are
		// byte counts.
		progressBar.setProgress(aProgress[0]);
		super.onProgressUpdate(aProgress);
	}

	public FileDecryptTask(final FolderPrivateActivity aAct, final Context context,
			final FolderPrivateItem fileItem) {
		super();

		this.activity = aAct;

		final View view = View.inflate(context,
				R.layout.file_dialog_horizental_progress,
				null);
		percentText = (TextView) view.findViewById(R.id.progress_horizen_percent);
		percentNumberText = (TextView) view.findViewById(R.id.progress_horizen_percent_number);
		progressBar = (ProgressBar) view.findViewById(R.id.progress_horizen_progressbar);
		totalText = (TextView) view.findViewById(R.id.progress_horizen_percent_total);

		// Only the bar is used in this dialog, so the percentage and total texts are hidden.
		totalText.setVisibility(View.GONE);
		percentText.setVisibility(View.GONE);
		percentNumberText.setVisibility(View.GONE);

		sourceFile = new File(fileItem.path);

		String filename = sourceFile.getName();
		// Removes every ".bk" from the name, so "photo.jpg.bk" becomes "photo.jpg" and openFile
		// can pick the MIME type from ".jpg".
		if (filename.contains(".bk")) {
			filename = filename.replace(".bk", "");
		}
		final String filePath = context.getCacheDir()
				.getAbsolutePath();
		// The target is <cacheDir>/.bsbtempfile/<name>, and mkdirs below creates the hidden folder
		// when needed.
		tempFile = new File(filePath + "/.bsbtempfile/" + filename);
		// Removes any earlier copy of the same name first, so the file decrypted next starts out
		// empty; deleteOnExit registers it for removal when the VM exits.
		tempFile.delete();
		try {
			tempFile.getParentFile().mkdirs();
			tempFile.createNewFile();
			tempFile.deleteOnExit();
		} catch (final IOException e1) {

			e1.printStackTrace();
		}

		progressBar.setMax((int) sourceFile.length());

		final int width = activity.getResources().getDisplayMetrics().widthPixels;

		progressDialog = new Dialog(context);
		progressDialog.getWindow().getDecorView()
				.setBackgroundResource(android.R.color.transparent);
		progressDialog.setContentView(view);

		progressDialog.setCancelable(false);
		progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		// Integer arithmetic, so a 1080-pixel-wide screen gives 1080 * 13 / 14 = 1002 pixels.
		final int dialogWidth = width * 13 / 14;
		progressDialog.getWindow().setLayout(dialogWidth,
				LayoutParams.WRAP_CONTENT);
		progressDialog.setCancelable(false);
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		cancel(true);
	}

	/**
	 * Streams the decrypted bytes into tempFile and returns null on every path; the file on disk
	 * is the only result.
	 */
	private Void decryptFile() {
		// Returns before touching any file if the task was cancelled before it started.
		if (isCancelled()) {
			return null;
		}

		if (activity.secretKey.equals("")) {
			return null;
		}

		InputStream sourceStream = null;
		OutputStream out = null;
		try {
			Crypto crypto = new Crypto(
					new CryptoKeyProvider(activity.context,
							activity.secretKey),
					new SystemNativeCryptoLibrary());

			// If the native crypto library cannot be loaded, the method returns without writing
			// anything.
			if (!crypto.isAvailable()) {
				return null;
			}

			final Entity entity = new Entity("");

			// Opening a FileOutputStream truncates the empty file created in the constructor.
			out = new BufferedOutputStream(new BufferedOutputStream(new FileOutputStream(tempFile)));
			sourceStream = new FileInputStream(sourceFile);
			// Bytes are decrypted as they are read from this stream, so the loop below never holds
			// more than one 8192-byte buffer.
			final InputStream inputStream = crypto.getCipherInputStream(
					sourceStream, entity);
			final byte[] buffer = new byte[8192];
			long byteRead = 0;
			int nread = 0;
			// Each pass reads up to 8192 bytes, writes whatever was read and publishes the running
			// total. For example, a 20000-byte plaintext arrives as 8192, 8192 and 3616 bytes. The
			// loop stops when read returns 0 or -1.
			do {

				nread = inputStream.read(buffer);
				byteRead += nread;

				if (nread > 0) {
					out.write(buffer, 0, nread);
				}
				publishProgress(new Integer[] { (int) byteRead });
			} while (nread > 0);
			// Closing the buffered stream flushes its remaining bytes to tempFile; closing the
			// cipher stream closes the source stream under it.
			out.close();
			inputStream.close();
		} catch (final RuntimeException e) {
			e.printStackTrace();
			closeQuietly(out);
			closeQuietly(sourceStream);
			return null;
		} catch (final Exception e) {
			closeQuietly(out);
			closeQuietly(sourceStream);
			out = null;
			sourceStream = null;
			// Retry with the key stored in the preferences.
			try {
				if (activity.secretKey.equals("")) {
					return null;
				}
				// Same pipeline as above, but the key comes from AppPrefs under
				// PreferenceKeys.SECRET_KEY, with "" as the default.
				Crypto crypto = new Crypto(
						new CryptoKeyProvider(activity.context, AppPrefs.getInstance(activity.context).getString(PreferenceKeys.SECRET_KEY, "")),
						new SystemNativeCryptoLibrary());

				if (!crypto.isAvailable()) {
					return null;
				}

				final Entity entity = new Entity("");

				// Reopening the output truncates whatever the first attempt had written.
				out = new BufferedOutputStream(new BufferedOutputStream(new FileOutputStream(tempFile)));
				sourceStream = new FileInputStream(sourceFile);
				final InputStream inputStream = crypto.getCipherInputStream(
						sourceStream, entity);
				final byte[] buffer = new byte[8192];
				long byteRead = 0;
				int nread = 0;
				do {

					nread = inputStream.read(buffer);
					byteRead += nread;

					if (nread > 0) {
						out.write(buffer, 0, nread);
					}
					publishProgress(new Integer[] { (int) byteRead });
				} while (nread > 0);
				out.close();
				inputStream.close();
			} catch (final RuntimeException ex) {
				e.printStackTrace();
				closeQuietly(out);
				closeQuietly(sourceStream);
				// Deleting the partial output makes onPostExecute skip openFile.
				tempFile.delete();
				return null;
			} catch (final Exception ex) {
				e.printStackTrace();
				closeQuietly(out);
				closeQuietly(sourceStream);
				tempFile.delete();
				return null;
			}

		}
		return null;
	}

	/**
	 * Accepts null and swallows IOException, so one failed close cannot stop the cleanup of the
	 * other stream.
	 */
	private static void closeQuietly(final Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (final IOException ignored) {
			}
		}
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		return decryptFile();
	}
}
