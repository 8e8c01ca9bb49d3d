/*
 * Decrypts one stored file into a temporary plain copy on a background thread, shows a progress
 * bar while doing so, and then opens the copy. The constructor works out the output path in the
 * app cache and builds the dialog. onPreExecute shows the dialog, and doInBackground runs
 * decryptFile, which streams the source through a Crypto cipher stream and reports the bytes read
 * so far to onProgressUpdate. onPostExecute dismisses the dialog and opens the output if it
 * exists. If a checked exception is thrown with the activity's key, decryptFile tries once more
 * with the key stored in the settings.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R.layout;
import com.braverex.mobile.bms.batman.R.id;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braverex.safebox.file.FilePrivateActivity;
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

public final class DecryptFileTask extends AsyncTask implements DialogInterface.OnCancelListener {
	final FilePrivateActivity activity;
	private Dialog progressDialog;
	/**
	 * sourceFile is the encrypted input at the item's path, and outputFile is the decrypted copy
	 * under the cache directory.
	 */
	File sourceFile;
	File outputFile;
	/**
	 * The three text views are hidden in the constructor, so the progress bar alone shows the
	 * progress.
	 */
	TextView percentView;
	TextView countView;
	TextView totalView;
	ProgressBar progressBar;

	protected final Object doInBackground(Object[] params) {
		return this.decryptFile();
	}

	/**
	 * This runs on the UI thread after decryptFile returns. The constructor already created
	 * outputFile, so it still exists here unless the failed retry deleted it.
	 */
	protected final void onPostExecute(Object result) {
		Void value = (Void) result;
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}

		try {
			if (this.outputFile.exists()) {
				FileUtils.openFile(activity, this.outputFile);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		super.onPostExecute(value);
	}

	protected final void onProgressUpdate(Object[] values) {
		// progress[0] is the running count of decrypted bytes, measured against the bar maximum,
		// which the constructor set to the encrypted file's length.
		Integer[] progress = (Integer[]) values;
		this.progressBar.setProgress(progress[0].intValue());
		super.onProgressUpdate(progress);
	}

	public DecryptFileTask(FilePrivateActivity activity, Context context, FilePrivateItem file) {
		this.activity=activity;
		View view = View.inflate(context,
				layout.file_dialog_horizental_progress, null);
		this.percentView = (TextView) view.findViewById(id.progress_horizen_percent);
		this.countView = (TextView) view
				.findViewById(id.progress_horizen_percent_number);
		this.progressBar = (ProgressBar) view
				.findViewById(id.progress_horizen_progressbar);
		this.totalView = (TextView) view
				.findViewById(id.progress_horizen_percent_total);
		this.totalView.setVisibility(View.GONE);
		this.percentView.setVisibility(View.GONE);
		this.countView.setVisibility(View.GONE);
		this.sourceFile = new File(file.path);
		String name = this.sourceFile.getName();
		String plainName = name;
		// replace removes every ".bk" in the name, not only a trailing one: "photo.jpg.bk" becomes
		// "photo.jpg".
		if (name.contains(".bk")) {
			plainName = name.replace(".bk", "");
		}

		// Files with the same plain name map to the same temporary path, so a later decryption
		// overwrites an earlier copy.
		this.outputFile = new File(context.getCacheDir()
				.getAbsolutePath() + "/.bsbtempfile/" + plainName);
		// Any earlier copy is removed before the file is recreated, and mkdirs creates the hidden
		// folder the first time it is needed.
		this.outputFile.delete();

		try {
			this.outputFile.getParentFile().mkdirs();
			this.outputFile.createNewFile();
			this.outputFile.deleteOnExit();
		} catch (IOException e) {
			e.printStackTrace();
		}

		this.progressBar.setMax((int) this.sourceFile.length());
		int widthPixels = this.activity.getResources().getDisplayMetrics().widthPixels;
		this.progressDialog = new Dialog(context);
		this.progressDialog
				.getWindow()
				.getDecorView()
				.setBackgroundResource(android.R.color.transparent);
		this.progressDialog.setContentView(view);
		this.progressDialog.setCancelable(false);
		this.progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		// The dialog is 13/14 of the screen width, for example 1080 px wide gives 14040 / 14 =
		// 1002 px after integer division.
		this.progressDialog.getWindow().setLayout(widthPixels * 13 / 14, LayoutParams.WRAP_CONTENT);
		this.progressDialog.setCancelable(false);
	}

	/**
	 * This always returns null, so the result is seen only through outputFile. Nothing is done if
	 * the task is already cancelled or the activity key is an empty string.
	 */
	private Void decryptFile() {
		if (!this.isCancelled() && !this.activity.secretKey.equals("")) {
			InputStream sourceStream = null;
			OutputStream fileStream = null;
			try {
				Crypto crypto = new Crypto(new CryptoKeyProvider(activity.context, this.activity.secretKey), new SystemNativeCryptoLibrary());
				// If native crypto is not available, it returns at once and leaves the empty
				// output file that the constructor created.
				if (!crypto.isAvailable()) {
					return null;
				}
				Entity entity = new Entity("");
				fileStream = new BufferedOutputStream(new FileOutputStream(this.outputFile));
				// A second buffer wraps fileStream, and closing outputStream flushes both layers
				// into the file.
				OutputStream outputStream = new BufferedOutputStream(fileStream);
				sourceStream = new FileInputStream(this.sourceFile);
				InputStream cipherInputStream = crypto.getCipherInputStream(sourceStream, entity);
				byte[] buffer = new byte[8192];
				long totalRead = 0L;
				int read;
				// Each chunk of up to 8192 bytes is written and then reported. The loop ends once
				// read returns zero or a negative end-of-stream value.
				do {
					read = cipherInputStream.read(buffer);
					totalRead += read;
					if (read > 0) {
						outputStream.write(buffer, 0, read);
					}
					this.publishProgress(new Integer[] { Integer.valueOf((int) totalRead) });
				} while (read > 0);
				outputStream.close();
				cipherInputStream.close();
				fileStream.close();
				cipherInputStream.close();
				return null;
			} catch (RuntimeException e) {
				e.printStackTrace();
				closeQuietly(fileStream);
				closeQuietly(sourceStream);
				return null;
			} catch (Exception e) {
				closeQuietly(fileStream);
				closeQuietly(sourceStream);
				fileStream = null;
				sourceStream = null;
				// retry with the key kept in the settings
				try {
					// The fallback key is the settings value under PreferenceKeys.SECRET_KEY, or
					// an empty string if that is unset.
					Crypto crypto = new Crypto(new CryptoKeyProvider(activity.context,
							activity.settings.getString(PreferenceKeys.SECRET_KEY, "")), new SystemNativeCryptoLibrary());
					if (!crypto.isAvailable()) {
						return null;
					}
					Entity entity = new Entity("");
					fileStream = new BufferedOutputStream(new FileOutputStream(this.outputFile));
					OutputStream outputStream = new BufferedOutputStream(fileStream);
					sourceStream = new FileInputStream(this.sourceFile);
					InputStream cipherInputStream = crypto.getCipherInputStream(sourceStream, entity);
					byte[] buffer = new byte[8192];
					long totalRead = 0L;
					int read;
					do {
						read = cipherInputStream.read(buffer);
						totalRead += read;
						if (read > 0) {
							outputStream.write(buffer, 0, read);
						}
						this.publishProgress(new Integer[] { Integer.valueOf((int) totalRead) });
					} while (read > 0);
					outputStream.close();
					cipherInputStream.close();
					fileStream.close();
					cipherInputStream.close();
					return null;
				} catch (Exception retryError) {
					closeQuietly(fileStream);
					closeQuietly(sourceStream);
					// Deleting the output after the retry fails means onPostExecute finds no file
					// and opens nothing.
					this.outputFile.delete();
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Accepts null and swallows IOException, so cleanup in the catch blocks cannot throw.
	 */
	private static void closeQuietly(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException ignored) {
			}
		}
	}

@Override
protected final void onPreExecute() {
	if (this.progressDialog != null && !this.progressDialog.isShowing()) {
		this.progressDialog.show();
	}

	super.onPreExecute();
}

@Override
protected final void onCancelled() {
	if (this.progressDialog != null && this.progressDialog.isShowing()) {
		this.progressDialog.dismiss();
	}

	super.onCancelled();
}

/**
 * cancel(true) leads to onCancelled instead of onPostExecute. decryptFile checks isCancelled only
 * before it starts, so a copy already in progress keeps going.
 */
public final void onCancel(DialogInterface dialogInterface) {
	this.cancel(true);
}



}
