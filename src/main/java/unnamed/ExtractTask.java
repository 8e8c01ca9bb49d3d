/*
 * Extracts one archive entry in the background while polling the archive's progress monitor every
 * 50 ms. Each poll fills the dialog with the percent done, the formatted completed work, the total
 * and the current file name. The archive, password and context come from the shared FolderZipOpen.
 * The entry name must resolve inside the temp folder before extraction starts, and on success
 * onPostExecute opens the file through FileUtils.
 */
package unnamed;

import net.lingala.zip4j.progress.ProgressMonitor;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braverex.safebox.file.FolderZipOpen;

import java.io.File;
import java.io.IOException;

/**
 * Extracts one archive entry into a hidden temp folder in the app's cache while showing a
 * progress dialog, then opens the extracted file.
 */
public final class ExtractTask extends AsyncTask<Void, Integer, File> implements DialogInterface.OnCancelListener {

	private Dialog progressDialog;
	/**
	 * Total work reported by the monitor, formatted as a file size in the dialog's total label.
	 */
	long totalSize ;
	TextView percentText;
    TextView numberText;
    ProgressBar progressBar;
    TextView totalText;
    TextView currentFileText;
    String currentName;
    int percent;
    /**
     * Holds the formatted completed work from the monitor, not a rate.
     */
    String speedText = "";
    /**
     * Set to true before extraction and cleared once any nonzero percent is seen; it decides
     * whether a missing output file counts as failure.
     */
    boolean noProgress = false;
	String archiveName;
	ZipEntryHeader entry;
	final FolderZipOpen zipOpen;
	
	public ExtractTask(FolderZipOpen zipOpen, Context context, String archiveName, ZipEntryHeader entry) {
		this.zipOpen = zipOpen;
		this.archiveName = archiveName;
		this.entry = entry;
		View progressView = View.inflate(context, R.layout.file_dialog_horizental_progress, null);
		percentText = (TextView)progressView.findViewById(R.id.progress_horizen_percent);
	    numberText = (TextView)progressView.findViewById(R.id.progress_horizen_percent_number);
	    progressBar = (ProgressBar)progressView.findViewById(R.id.progress_horizen_progressbar);
	    totalText =  (TextView)progressView.findViewById(R.id.progress_horizen_percent_total);
	    currentFileText = (TextView)progressView.findViewById(R.id.progress_horizen_currentfile);
	    // Despite its name, this is the screen width in pixels; the dialog is 13/14 of it, so 1080
	    // px gives 1002 px.
	    int iconSize = zipOpen.getResources().getDisplayMetrics().widthPixels;
	    
		progressDialog = new Dialog(context);
		progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
		progressDialog.setContentView(progressView);
		// Not cancelable, so the back key cannot close the dialog while extraction runs.
		progressDialog.setCancelable(false);
		progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		progressDialog.getWindow().setLayout(13 * iconSize / 14, LayoutParams.WRAP_CONTENT);
		progressDialog.setCancelable(false);
	}
	
	protected final void onPostExecute(File result) {
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		
		// A null result means the extraction failed, was rejected or was cancelled, so nothing is
		// opened.
		if(result != null) {
			FileUtils fileUtils = new FileUtils();
			try {
				// An IOException from opening is only printed; the dialog is already closed.
				FileUtils.openFile(zipOpen.context, result);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		super.onPostExecute(result);
	}
	
	@Override
	protected final void onProgressUpdate(Integer... values) {
		// values[0] is the percent; the other labels read fields that the background loop wrote
		// just before publishing.
		progressBar.setProgress(values[0]);
		currentFileText.setText(currentName);
		percentText.setText(percent + "%");
		numberText.setText(speedText);
		totalText.setText("/" + SafeBoxFiles.formatFileSize(totalSize));
		super.onProgressUpdate(values);
	}
	
	@Override
	protected final void onPreExecute() {
		if(progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
		super.onPreExecute();
	}
	
	protected final void onCancelled() {
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onCancelled();
	}
	
	@Override
	protected final File doInBackground(Void... params) {
		return extractEntry();
	}

	private File extractEntry() {
		if (isCancelled()) {
			return null;
		}
		try {
			// The output folder sits under the cache directory, and its name begins with a dot.
			final File output = new File(zipOpen.getCacheDir() + "/.bsbtempfile");
			output.mkdirs();
			// Entry names that resolve outside the folder are rejected; for example, "../a.txt"
			// becomes the cache directory's a.txt and does not match the folder prefix.
			if (!isWithin(output.getAbsolutePath(), entry.fileName)) {
				return null;
			}
			// The password is set on the shared archive before every extraction.
			zipOpen.zipArchive.setPassword(zipOpen.password);
			noProgress = true;
			// The polling loop below relies on extractEntry returning while the work continues,
			// which is what runInThread is set for.
			zipOpen.zipArchive.runInThread = true;
			ProgressMonitor progress = zipOpen.zipArchive.progressMonitor;
			zipOpen.zipArchive.extractEntry(entry ,output.getAbsolutePath());
			// poll the extraction state until it is no longer running
			while (progress.getState() == 1) {
				speedText = SafeBoxFiles.formatFileSize(progress.getWorkCompleted());
				percent = progress.getPercentDone();
				totalSize = progress.getTotalWork();
				currentName = progress.getFileName();
				publishProgress(progress.getPercentDone());
				if(percent != 0) { 
					noProgress = false;
				}
				// A 50 ms sleep gives about 20 dialog updates per second.
				SystemClock.sleep(50);
			}
			// The expected output is the temp folder plus the entry's full name inside the
			// archive.
			File restoreFile =  new File(output.getAbsolutePath() + "/" + entry.fileName);
			// A failed or cancelled extraction counts as a failure, as does a missing file when
			// no progress was ever reported.
			if(progress.getResult() != ProgressMonitor.RESULT_SUCCESS || (noProgress && !restoreFile.exists())) {
				return null;
			}
			return restoreFile;
		} catch(RuntimeException e) {
			e.printStackTrace();
			publishProgress(-1,-1);
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			publishProgress(-1,-1);
			return null;
		}
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// cancel(true) may interrupt the background thread, and onCancelled then closes the
		// dialog.
		cancel(true);
	}

	/**
	 * Canonical paths resolve ".." and links. The separator-ended prefix stops a sibling such as
	 * ".bsbtempfile2" from passing, and an IOException counts as outside.
	 */
	private static boolean isWithin(String basePath, String name) {
		try {
			File base = new File(basePath).getCanonicalFile();
			String target = new File(base, name).getCanonicalPath();
			String prefix = base.getPath().endsWith(File.separator) ? base.getPath() : base.getPath() + File.separator;
			return target.equals(base.getPath()) || target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

}
