/*
 * Encrypts the entries selected on the import screen into the private file folder in the
 * background, deletes each source once its copy succeeds, and records it through
 * FileDatabaseHelper. The constructor builds a non-cancelable progress dialog. onPreExecute shows
 * it, doInBackground runs importFiles, and each publishProgress sends {file percent, total
 * percent, done count} to onProgressUpdate. currentName is written by the worker and read when
 * progress is drawn. onPostExecute reports the count, dismisses the dialog, refreshes the adapter
 * and starts SafeBoxBackup.startJob3.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.file.FilePrivateActivity;
import com.braverex.safebox.file.FilePrivateImportActivity;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public final class ImportTask
extends AsyncTask
implements DialogInterface.OnCancelListener {
    final FilePrivateImportActivity activity;
    Context context;
    /**
     * Entries processed so far, including ones that failed. Entries skipped for their name are not
     * counted.
     */
    private int doneCount;
    TextView currentFileText;
    ProgressBar fileProgressBar;
    TextView percentText;
    ProgressBar totalProgressBar;
    TextView totalText;
    private Dialog dialog;
    TextView doneCountText;

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.importFiles();
    }

    @Override
    protected final void onPostExecute(Object object) {
        Void voidResult = (Void)object;
        Toast.makeText(this.context, this.doneCount + " " + this.activity.getString(R.string.file_import_complete), Toast.LENGTH_LONG).show();
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.activity.adapter.notifyDataSetChanged();
        SafeBoxBackup.startJob3(context);
        super.onPostExecute(voidResult);
    }

    @Override
    protected final void onProgressUpdate(Object[] params) {
        Integer[] values = (Integer[])params;
        // values[0] is the current file's percent, values[1] the overall percent and values[2] the
        // done count, matching the arrays built in importFiles.
        this.fileProgressBar.setProgress((int)values[0]);
        this.totalProgressBar.setProgress((int)values[1]);
        this.percentText.setText(values[1] + "%");
        this.currentFileText.setText(this.currentName);
        this.doneCountText.setText("" + values[2]);
        super.onProgressUpdate(values);
    }

    public ImportTask(FilePrivateImportActivity filePrivateImportActivity, Context context, List list) {
        this.activity = filePrivateImportActivity;
        this.context = context;
        this.doneCount = 0;
        View view = View.inflate(this.context, R.layout.file_dialog_progress,null);
        this.percentText = (TextView)view.findViewById(R.id.progress_horizen_percent);
        this.doneCountText = (TextView)view.findViewById(R.id.progress_horizen_percent_number);
        this.totalProgressBar = (ProgressBar)view.findViewById(R.id.progress_count_horizen_progressbar);
        this.fileProgressBar = (ProgressBar)view.findViewById(R.id.progress_file_horizen_progressbar);
        this.totalText = (TextView)view.findViewById(R.id.progress_horizen_percent_total);
        // The total label is fixed here from the list size, while the loop itself walks
        // activity.selectedEntries.
        this.totalText.setText("/" + Integer.toString(list.size()));
        this.currentFileText = (TextView)view.findViewById(R.id.tv_current_file);
        int width = filePrivateImportActivity.getResources().getDisplayMetrics().widthPixels;
        this.dialog = new Dialog(this.context);
        this.dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        this.dialog.setContentView(view);
        this.dialog.setCancelable(false);
        this.dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The dialog is 13/14 of the screen width in integer math. On a 1080-pixel-wide screen, 13
        // * 1080 = 14040, and 14040 / 14 = 1002 pixels.
        this.dialog.getWindow().setLayout(13 * width / 14, LayoutParams.WRAP_CONTENT);
        this.dialog.setCancelable(false);
    }

    private Void importFiles() {
        if (this.isCancelled()) {
            return null;
        }
        // An empty key ends the task before any file is touched, as does an unavailable native
        // crypto library below. Both returns skip the switch to FilePrivateActivity at the end.
        if (this.activity.secretKey.equals("")) {
            return null;
        }
        this.doneCount = 0;
        // One Crypto instance, keyed from the activity's secret key through CryptoKeyProvider,
        // serves every file in this run.
        Crypto crypto = new Crypto(new CryptoKeyProvider(this.context, this.activity.secretKey), new SystemNativeCryptoLibrary());
        if (!crypto.isAvailable()) {
            return null;
        }
        for (int i = 0; i < this.activity.selectedEntries.size(); ++i) {
            boolean failed;
            OutputStream outputStream = null;
            OutputStream outputStream2 = null;
            InputStream inputStream = null;
            Entity entity;
            File file = new File(this.activity.selectedEntries.get(i).filePath);
            File targetFile = new File(SafeBoxFiles.getFileDir(context), this.activity.selectedEntries.get(i).displayName);
            // Sources whose name contains ".bk" anywhere are skipped with no progress update and
            // no count.
            if (file.getName().contains(".bk")) continue;
            failed = false;
            try {
                this.currentName = file.getName();
                // This entity must match the one RestoreTask2 uses when decrypting.
                entity = new Entity("");
                byte[] buffer = new byte[8192];
                // FileOutputStream creates or truncates the target named after the entry's display
                // name, so a file of that name already in the folder is overwritten.
                outputStream = new BufferedOutputStream(new FileOutputStream(targetFile));
                outputStream2 = crypto.getCipherOutputStream(outputStream, entity);
                inputStream = new FileInputStream(file);
                InputStream inputStream2 = new BufferedInputStream(inputStream);
                long length = file.length();
                long totalRead = 0;
                int bytesRead;
                do {
                    bytesRead = inputStream2.read(buffer);
                    // The final read returns -1. Math.max keeps it from lowering totalRead, and
                    // the loop still publishes once more before ending.
                    totalRead += (long) Math.max(bytesRead, 0);
                    if (bytesRead > 0) {
                        outputStream2.write(buffer, 0, bytesRead);
                    }
                    int percent = 100;
                    if (length > 0) {
                        // Per-file percent: having read 8192 of 20000 bytes gives 819200 / 20000 =
                        // 40. An empty file reports 100.
                        percent = (int) ((totalRead * 100) / length);
                    }
                    // Each entry gets an equal share of the overall percent. With 4 entries, i = 1
                    // and 50% of the file done, 1 * 100 / 4 = 25 plus 50 / 4 = 12 gives 37.
                    int totalPercent = (i * 100) / this.activity.selectedEntries.size() + percent / this.activity.selectedEntries.size();
                    publishProgress(new Integer[]{percent, totalPercent, doneCount});
                } while (bytesRead > 0);
                inputStream2.close();
                // The cipher stream is closed before the file stream so that its last bytes pass
                // through the buffer before the file closes.
                outputStream2.close();
                inputStream.close();
                outputStream.close();
            } catch (RuntimeException e) {
                failed = true;
                // On an exception, the partial encrypted copy is deleted and the source is kept,
                // with no database record written.
                targetFile.delete();
                e.printStackTrace();
            } catch (Exception e2) {
                failed = true;
                targetFile.delete();
                e2.printStackTrace();
            } catch (Throwable e3) {
                throw e3;
            } finally {
                closeQuietly(inputStream);
                closeQuietly(outputStream2);
                closeQuietly(outputStream);
            }
            if (!failed) {
                // Only a successful copy deletes the source and gets a FileRecord holding the
                // target path, the original name and path, the date and the size.
                BmsUtils.deleteFileAndScan(context, file);
                FileRecord fileRecord = new FileRecord();
                fileRecord.path = targetFile.getAbsolutePath();
                fileRecord.oldName = this.activity.selectedEntries.get(i).displayName;
                fileRecord.oldParent = this.activity.selectedEntries.get(i).filePath;
                // path is read before renameWithTimestamp is called. storedName holds the value
                // that call returns.
                fileRecord.storedName = SafeBoxFiles.renameWithTimestamp(targetFile);
                fileRecord.date = this.activity.selectedEntries.get(i).dateText;
                fileRecord.size = this.activity.selectedEntries.get(i).sizeText;
                FileDatabaseHelper.getInstance(context);
                FileDatabaseHelper.insertFile(fileRecord);
            }
            ++this.doneCount;
            // After each entry, the overall percent snaps to the done count: 2 of 4 done gives 100
            // * 2 / 4 = 50.
            int percent = 100 * this.doneCount / this.activity.selectedEntries.size();
            this.publishProgress(new Integer[]{100, percent, this.doneCount});
        }
        // Once every entry is processed, the private file list is opened and the import activity
        // is finished.
        Intent intent = new Intent(this.context, FilePrivateActivity.class);
        this.context.startActivity(intent);
        this.activity.finish();
        return null;
    }

    @Override
    protected final void onPreExecute() {
        if (this.dialog != null && !this.dialog.isShowing()) {
            this.dialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected final void onCancelled() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        super.onCancelled();
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.cancel(true);
    }

    String currentName;

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
