/*
 * Background task that extracts one zip entry into a folder under the app cache while a
 * non-cancelable progress dialog shows progress, then hands the resulting file to
 * FileUtils.openFile. The constructor builds the dialog, and onPreExecute shows it. doInBackground
 * runs extractFile, which starts zip4j's threaded extraction and polls its ProgressMonitor every
 * 50 ms, copying values into fields that onProgressUpdate puts on screen. onPostExecute dismisses
 * the dialog and opens the file only when extractFile returned one; null means cancel, failure or
 * a missing output file.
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

import com.braverex.safebox.file.FolderPrivateOpenActivity;

import java.io.File;
import java.io.IOException;

public final class ExtractFileTask extends AsyncTask implements DialogInterface.OnCancelListener {
    ZipEntryHeader entry;
    final FolderPrivateOpenActivity activity;
    /**
     * Bytes done so far, formatted by SafeBoxFiles.formatFileSize, shown by onProgressUpdate.
     */
    String statusText;
    /**
     * Set just before extraction starts and cleared once any poll sees a nonzero percent; if it is
     * still set afterwards, a missing output file counts as failure.
     */
    boolean finished;
    String destinationFolder;
    int percent;
    long totalBytes;
    TextView percentText;
    String currentFileName;
    TextView percentNumberText;
    ProgressBar progressBar;
    TextView totalText;
    TextView currentFileText;
    private Dialog progressDialog;

    @Override
// android.os.AsyncTask
    protected final Object doInBackground(Object[] params) {
        return extractFile();
    }

    @Override
// android.os.AsyncTask
    protected final void onPostExecute(Object result) {
        File file = (File) result;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Null means extraction was skipped, failed or produced no file, so nothing is opened.
        if (file != null) {
            try {
                new FileUtils();
                if (false) {
                    throw (IOException) null;
                }
                FileUtils.openFile(activity, file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.onPostExecute(file);
    }

    @Override
// android.os.AsyncTask
    protected final void onProgressUpdate(Object[] values) {
        // Only the first value is read; the error pair -1,-1 passes -1 to the bar while the text
        // fields keep their last polled values.
        Integer[] progress = (Integer[]) values;
        progressBar.setProgress(progress[0]);
        currentFileText.setText(currentFileName);
        percentText.setText(percent + "%");
        percentNumberText.setText(statusText);
        // Paired with percentNumberText this reads as done/total, both formatted as file sizes.
        totalText.setText("/" + SafeBoxFiles.formatFileSize(totalBytes));
        super.onProgressUpdate(progress);
    }

    public ExtractFileTask(FolderPrivateOpenActivity activity, Context context, String destinationFolder, ZipEntryHeader entry) {
        this.statusText = "";
        this.finished = false;
        this.activity = activity;
        this.destinationFolder = destinationFolder;
        this.entry = entry;
        View view = View.inflate(context, R.layout.file_dialog_horizental_progress, null);
        percentText = (TextView) view.findViewById(R.id.progress_horizen_percent);
        percentNumberText = (TextView) view.findViewById(R.id.progress_horizen_percent_number);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_horizen_progressbar);
        totalText = (TextView) view.findViewById(R.id.progress_horizen_percent_total);
        currentFileText = (TextView) view.findViewById(R.id.progress_horizen_currentfile);
        int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        progressDialog = new Dialog(context);
        progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        progressDialog.setContentView(view);
        // Not cancelable, so a back press does not close the dialog during extraction.
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The dialog is 13/14 of the screen width, e.g. 1040 px on a 1120 px wide screen.
        progressDialog.getWindow().setLayout((widthPixels * 13) / 14, LayoutParams.WRAP_CONTENT);
        progressDialog.setCancelable(false);
    }

    private File extractFile() {
        if (isCancelled() == true) {
            return null;
        }
        try {
            // One fixed folder inside the cache dir is used for every extraction; mkdirs just
            // returns false if it already exists.
            File tempFile = new File(this.activity.getCacheDir() + "/.bsbtempfile");
            tempFile.mkdirs();
            // The password is set on the archive before extracting, so encrypted entries can be
            // read.
            this.activity.zipArchive.setPassword(this.activity.password);
            this.finished = true;
            // runInThread makes extractEntry return at once while zip4j works on its own thread,
            // which is why the loop below polls the monitor.
            this.activity.zipArchive.runInThread = true;
            ProgressMonitor progressMonitor = this.activity.zipArchive.progressMonitor;
            this.activity.zipArchive.extractEntry(this.entry, tempFile.getAbsolutePath());
            while (true) {
                // State 1 is zip4j's busy state; the loop ends as soon as the worker leaves it.
                if (progressMonitor.getState() != 1) {
                    break;
                }
                this.statusText = SafeBoxFiles.formatFileSize(progressMonitor.getWorkCompleted());
                this.percent = progressMonitor.getPercentDone();
                this.totalBytes = progressMonitor.getTotalWork();
                this.currentFileName = progressMonitor.getFileName();
                publishProgress(new Integer[]{Integer.valueOf(progressMonitor.getPercentDone())});
                if (this.percent != 0) {
                    this.finished = false;
                }
                SystemClock.sleep(50);
            }
            // Entry names may contain folders, so the path mirrors the entry under the temp
            // folder, e.g. docs/a.txt ends up at .bsbtempfile/docs/a.txt.
            File file = new File(tempFile.getAbsolutePath() + "/" + this.entry.fileName);
            if (progressMonitor.getResult() != ProgressMonitor.RESULT_SUCCESS || (this.finished && !file.exists())) {
                return null;
            }
            return file;
        } catch (RuntimeException e) {
            e.printStackTrace();
            publishProgress(new Integer[]{-1, -1});
            return null;
        } catch (Exception e2) {
            e2.printStackTrace();
            publishProgress(new Integer[]{-1, -1});
        }
        return null;
    }

    @Override
// android.os.AsyncTask
    protected final void onPreExecute() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
// android.os.AsyncTask
    protected final void onCancelled() {
        // AsyncTask skips onPostExecute for a cancelled task, so the dialog is closed here
        // instead.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onCancelled();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // cancel(true) interrupts the worker, but extractFile checks isCancelled only once, at its
        // start.
        cancel(true);
    }
}
