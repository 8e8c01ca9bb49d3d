/*
 * Background task that packs each folder selected in the import activity into its own
 * AES-encrypted zip under SafeBoxFiles.getFolderDir, records it through FolderDatabaseHelper, then
 * deletes the source folder. The constructor builds a two-bar progress dialog, and onPreExecute
 * shows it. importFolders runs on the worker thread and polls zip4j's ProgressMonitor every 50 ms,
 * while onProgressUpdate renders each published triple of folder percent, overall percent and
 * completed count. onPostExecute reports how many folders finished, refreshes the list, calls
 * SafeBoxBackup.startJob4, opens FolderPrivateActivity and finishes the import activity. A failed
 * folder is logged and skipped, and later folders still run.
 */
package unnamed;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.progress.ProgressMonitor;
import net.lingala.zip4j.util.Zip4jUtil;
import net.lingala.zip4j.zip.ZipEngine;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.file.FolderPrivateActivity;
import com.braverex.safebox.file.FolderPrivateImportActivity;

import java.io.File;
import java.util.ArrayList;

public final class ImportFolderTask extends AsyncTask implements DialogInterface.OnCancelListener {
    /**
     * Used for the dialog, the toast, the output directory and starting the next activity.
     */
    Context context;
    /**
     * Folders fully zipped, recorded and deleted; reset at the start of importFolders and reported
     * in the final toast.
     */
    private int completedCount;
    final FolderPrivateImportActivity activity;
    ProgressBar countProgressBar;
    /**
     * Written on the worker thread and read by onProgressUpdate; it holds the entry path trimmed
     * to start at the folder's name.
     */
    String currentFileName;
    ProgressBar fileProgressBar;
    private Dialog progressDialog;
    TextView totalText;
    TextView percentNumberText;
    TextView percentText;
    TextView currentFileText;

    @Override
// android.os.AsyncTask
    protected final Object doInBackground(Object[] params) {
        return importFolders();
    }

    @Override
// android.os.AsyncTask
    protected final void onPostExecute(Object result) {
        // Runs even when every folder failed or the key was empty, so the toast can report 0 while
        // the backup job and navigation still happen.
        Void folder = (Void) result;
        Toast.makeText(this.context, this.completedCount + " " + activity.getString(R.string.folder_import_complete), Toast.LENGTH_LONG).show();
        // dismiss can throw IllegalArgumentException when the dialog's window is no longer
        // attached; it is logged so the rest still runs.
        try {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        activity.adapter.notifyDataSetChanged();
        SafeBoxBackup.startJob4(this.context);
        Intent i = new Intent(this.context, FolderPrivateActivity.class);
        this.context.startActivity(i);
        activity.finish();
        super.onPostExecute(folder);
    }

    @Override
// android.os.AsyncTask
    protected final void onProgressUpdate(Object[] values) {
        // Expects three values: the current folder's percent, the overall percent and the
        // completed count.
        Integer[] progress = (Integer[]) values;
        fileProgressBar.setProgress(progress[0]);
        countProgressBar.setProgress(progress[1]);
        percentText.setText((progress[1]) + "%");
        currentFileText.setText(currentFileName);
        // Shown beside totalText, e.g. 2 next to /5.
        percentNumberText.setText("" + progress[2]);
        super.onProgressUpdate(progress);
    }

    public ImportFolderTask(FolderPrivateImportActivity activity, Context c) {
        this.activity = activity;
        this.context = c;
        completedCount = 0;
        View view = View.inflate(this.context, R.layout.file_dialog_progress, null);
        percentText = (TextView) view.findViewById(R.id.progress_horizen_percent);
        percentNumberText = (TextView) view.findViewById(R.id.progress_horizen_percent_number);
        countProgressBar = (ProgressBar) view.findViewById(R.id.progress_count_horizen_progressbar);
        fileProgressBar = (ProgressBar) view.findViewById(R.id.progress_file_horizen_progressbar);
        totalText = (TextView) view.findViewById(R.id.progress_horizen_percent_total);
        // The total is fixed when the task is built, so selectedEntries must be filled before
        // construction.
        totalText.setText("/" + Integer.toString(activity.selectedEntries.size()));
        currentFileText = (TextView) view.findViewById(R.id.tv_current_file);
        int maxPixels = activity.getResources().getDisplayMetrics().widthPixels;
        progressDialog = new Dialog(context);
        progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        progressDialog.setContentView(view);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // Dialog width is 13/14 of the screen, e.g. 1040 px on a 1120 px screen.
        progressDialog.getWindow().setLayout((maxPixels * 13) / 14, LayoutParams.WRAP_CONTENT);
        progressDialog.setCancelable(false);
    }

    private Void importFolders() {
        // Nothing is imported when cancelled or when the secret key is the empty string.
        if (isCancelled() || this.activity.secretKey.equals("")) {
            return null;
        }
        this.completedCount = 0;
        // One parameter set is shared by every folder: deflate (method 8) at level 5 and zip4j's
        // AES method (99) at key strength 3, with secretKey as password; only includeRootFolder
        // and the default folder path change per folder.
        ZipParameters params = new ZipParameters();
        params.setCompressionMethod(8);
        params.setCompressionLevel(5);
        params.setEncryptFiles(true);
        params.setEncryptionMethod(99);
        params.setAesKeyStrength(3);
        String password = this.activity.secretKey;
        if (password != null) {
            params.setPassword(password.toCharArray());
        }
        for (int i = 0; i < this.activity.selectedEntries.size(); i++) {
            // Used below to trim the monitor's file name so it starts at this folder's name.
            String parentFolder = this.activity.selectedEntries.get(i).name + "/";
            try {
                // The archive path is the folder directory plus the folder's name and .zip, e.g.
                // Photos becomes Photos.zip there.
                ZipArchive zipFile = new ZipArchive(SafeBoxFiles.getFolderDir(this.context).getAbsoluteFile() + "/" + this.activity.selectedEntries.get(i).name + ".zip");
                // Both checks run on the fixed name UTF-8; if either failed, this folder would be
                // skipped through the ZipException below.
                if (Zip4jUtil.isStringNotNullAndNotEmpty("UTF-8")) {
                    if (Zip4jUtil.isSupportedCharset("UTF-8")) {
                        zipFile.charset = "UTF-8";
                        // runInThread makes addFiles return at once, so the loop below polls the
                        // monitor.
                        zipFile.runInThread = true;
                        ProgressMonitor progressMonitor = zipFile.progressMonitor;
                        File inFolderToAdd = new File(this.activity.selectedEntries.get(i).path);
                        File[] folderChildren = inFolderToAdd.listFiles();
                        // A folder with children is added without its root entry; an empty folder,
                        // or one where listFiles returns null, keeps the root entry.
                        if (folderChildren != null && folderChildren.length > 0) {
                            params.setIncludeRootFolder(false);
                        } else {
                            params.setIncludeRootFolder(true);
                        }
                        zipFile.initialize();
                        if (zipFile.zipModel == null) {
                            throw new ZipException("internal error: zip model is null");
                        } else if (zipFile.zipModel.isSplitArchive()) {
                            throw new ZipException("This is a split archive. Zip file format does not allow updating split/spanned files");
                        } else {
                            ZipEngine zipFileBuilder = new ZipEngine(zipFile.zipModel);
                            ProgressMonitor progressMonitor2 = zipFile.progressMonitor;
                            boolean runInThread = zipFile.runInThread;
                            if (!Zip4jUtil.checkFileExists(inFolderToAdd.getAbsolutePath())) {
                                throw new ZipException("input folder does not exist");
                            } else if (!inFolderToAdd.isDirectory()) {
                                throw new ZipException("input file is not a folder, user addFileToZip method to add files");
                            } else if (Zip4jUtil.checkFileReadAccess(inFolderToAdd.getAbsolutePath())) {
                                // The default folder path is the prefix stripped from stored
                                // names: the parent when the root is included, else the folder
                                // itself. Example: for /x/Photos with children, /x/Photos/a/b.jpg
                                // is stored as a/b.jpg; when it is empty, the root is stored under
                                // Photos.
                                params.setDefaultFolderPath(params.isIncludeRootFolder() ? inFolderToAdd.getAbsolutePath() != null ? inFolderToAdd.getAbsoluteFile().getParentFile() != null ? inFolderToAdd.getAbsoluteFile().getParentFile().getAbsolutePath() : "" : inFolderToAdd.getParentFile() != null ? inFolderToAdd.getParentFile().getAbsolutePath() : "" : inFolderToAdd.getAbsolutePath());
                                ArrayList filesInBuildFolder = Zip4jUtil.getFilesInDirectoryRec(inFolderToAdd, params.isReadHiddenFiles());
                                if (params.isIncludeRootFolder()) {
                                    // Adding the folder itself gives an empty folder an entry in
                                    // the archive.
                                    filesInBuildFolder.add(inFolderToAdd);
                                }
                                zipFileBuilder.addFiles(filesInBuildFolder, params, progressMonitor2, runInThread);
                                // State 1 is zip4j's busy state; polling stops once the add thread
                                // leaves it.
                                while (progressMonitor.getState() == 1) {
                                    // read once: the zip thread clears the name when it ends
                                    String name = progressMonitor.getFileName();
                                    // Example: with parent Photos/ and name /x/Photos/a.jpg, begin
                                    // is 3 and the shown name is Photos/a.jpg; an index of 0 or no
                                    // match shows the name unchanged.
                                    int begin = name != null ? name.indexOf(parentFolder) : -1;
                                    if (begin > 0) {
                                        this.currentFileName = name.substring(begin);
                                    } else {
                                        this.currentFileName = name;
                                    }
                                    // Each folder gets an equal share of the overall bar; with 4
                                    // folders, i = 1 and 60% done gives 25 + 15 = 40 in integer
                                    // division.
                                    int countDone = ((i * 100) / this.activity.selectedEntries.size()) + (progressMonitor.getPercentDone() / this.activity.selectedEntries.size());
                                    publishProgress(new Integer[]{progressMonitor.getPercentDone(), countDone, this.completedCount});
                                    SystemClock.sleep(50);
                                }
                                // Checked after polling, so a failed add skips recording and
                                // deleting the source folder.
                                if (progressMonitor.getResult() != ProgressMonitor.RESULT_SUCCESS) {
                                    throw new ZipException("failed to add folder: " + inFolderToAdd.getAbsolutePath());
                                }
                                FileRecord record = new FileRecord(this.activity.selectedEntries.get(i).name, this.activity.selectedEntries.get(i).name, new File(this.activity.selectedEntries.get(i).path).getParent(), SafeBoxFiles.getFolderDir(this.context).getAbsolutePath() + "/" + this.activity.selectedEntries.get(i).name + ".zip", "", "");
                                FolderDatabaseHelper.getInstance(this.activity.getApplicationContext());
                                FolderDatabaseHelper.insertFolder(record);
                                // The source folder is deleted only after the archive reports
                                // success and the record is inserted.
                                BmsUtils.deleteDirectoryRecursive(this.context, new File(this.activity.selectedEntries.get(i).path));
                                this.completedCount++;
                                // Example: 3 of 4 done gives 75 overall, with the folder bar set
                                // to 100.
                                int total = (this.completedCount * 100) / this.activity.selectedEntries.size();
                                publishProgress(new Integer[]{100, total, this.completedCount});
                            } else {
                                throw new ZipException("cannot read folder: " + inFolderToAdd.getAbsolutePath());
                            }
                        }
                    } else {
                        throw new ZipException("unsupported charset: UTF-8");
                    }
                } else {
                    throw new ZipException("null or empty charset name");
                }
            } catch (ZipException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
// android.os.AsyncTask
    protected final void onPreExecute() {
        if (this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
// android.os.AsyncTask
    protected final void onCancelled() {
        // AsyncTask skips onPostExecute after cancel, so the dialog is closed here.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        super.onCancelled();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // cancel(true) interrupts the worker, but importFolders checks isCancelled only at its
        // start.
        cancel(true);
    }
}
