/*
 * Builds the activity's private file list in the background from the encrypted files on disk. Each
 * file in SafeBoxFiles.getFileDir is matched to its database row by file name. A match becomes a
 * FilePrivateItem with the recorded original name and destination, while an unmatched file first
 * gets a new row whose destination lies in a VaultRestore folder on external storage. Each added
 * item triggers an empty publishProgress so the adapter refreshes on the UI thread as items
 * arrive. onPostExecute attaches the adapter and shows either the list or the empty-state layout.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import com.braverex.safebox.file.FilePrivateActivity;

import java.io.File;

public final class ScanBackupTask
extends AsyncTask
implements DialogInterface.OnCancelListener {
    final FilePrivateActivity activity;

    public ScanBackupTask(FilePrivateActivity filePrivateActivity) {
        this.activity = filePrivateActivity;
    }

    public ScanBackupTask(FilePrivateActivity filePrivateActivity, byte marker) {
        this(filePrivateActivity);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.scanBackupFolder();
    }

    @Override
    protected final void onPostExecute(Object object) {
        Void voidResult = (Void)object;
        this.activity.listView.setAdapter(this.activity.adapter);
        if (this.activity.adapter.isEmpty() || this.activity.files.size() == 0) {
            this.activity.descriptionLayout.setVisibility(View.VISIBLE);
            this.activity.listView.setVisibility(View.GONE);
        } else {
            this.activity.descriptionLayout.setVisibility(View.GONE);
            this.activity.listView.setVisibility(View.VISIBLE);
        }
        super.onPostExecute(voidResult);
    }

    @Override
    protected final void onProgressUpdate(Object[] params) {
        Integer[] values = (Integer[])params;
        this.activity.adapter.notifyDataSetChanged();
        super.onProgressUpdate(values);
    }

    private Void scanBackupFolder() {
        if (this.isCancelled()) {
            return null;
        }
        // A missing folder, or one that lists as null or empty, ends the scan with nothing added.
        File file = SafeBoxFiles.getFileDir(this.activity.context);
        if (file == null) {
            return null;
        }
        File[] files = file.listFiles();
        if (files == null || files.length <= 0) {
            return null;
        }
        // Items are appended to activity.files without clearing it, so running the scan twice on
        // the same list adds every file again.
        for (File file2 : files) {
            // A failure on one file is logged, and the scan moves on to the next file.
            try {
                FilePrivateItem filePrivateItem = new FilePrivateItem(this.activity);
                FileDatabaseHelper.getInstance(this.activity.getApplicationContext());
                FileRecord fileRecord2 = FileDatabaseHelper.queryByStoredName(file2.getName());
                if (fileRecord2 != null) {
                    filePrivateItem.name = fileRecord2.oldName;
                    filePrivateItem.path = file2.getAbsolutePath();
                    filePrivateItem.size = file2.length();
                    filePrivateItem.parentPath = fileRecord2.oldParent;
                    // encryptedPath holds the stored name, the key RestoreTask2 later uses to
                    // delete the row.
                    filePrivateItem.encryptedPath = fileRecord2.storedName;
                    this.activity.files.add(filePrivateItem);
                    this.publishProgress(new Integer[0]);
                    continue;
                }
                // Unknown file: register it in the database before listing it
                FileRecord fileRecord = new FileRecord();
                fileRecord.oldName = file2.getName();
                // Only a trailing ".bk" is removed from the name.
                if (file2.getName().endsWith(".bk")) {
                    fileRecord.oldName = file2.getName().substring(0, file2.getName().length() - ".bk".length());
                }
                fileRecord.path = file2.getAbsolutePath();
                // For a file named notes.txt.bk, the record gets the oldName notes.txt and a
                // destination of the VaultRestore folder plus notes.txt.
                fileRecord.oldParent = Environment.getExternalStorageDirectory().getAbsolutePath() + "/VaultRestore/" + fileRecord.oldName;
                // Size is stored as the byte count in text, so a 2048-byte file gives "2048".
                fileRecord.size = String.valueOf(file2.length());
                fileRecord.storedName = file2.getName();
                FileDatabaseHelper.getInstance(this.activity.getApplicationContext());
                FileDatabaseHelper.insertFile(fileRecord);
                FilePrivateItem filePrivateItem2 = new FilePrivateItem(this.activity);
                filePrivateItem2.name = fileRecord.oldName;
                // A name still ending in ".bk" here means the file name ended in ".bk.bk". In that
                // case every ".bk" is removed from the file name, so a.bk.bk is shown as a, while
                // the record keeps a.bk.
                if (filePrivateItem2.name.endsWith(".bk")) {
                    filePrivateItem2.name = file2.getName().replace(".bk", "");
                }
                filePrivateItem2.path = file2.getAbsolutePath();
                filePrivateItem2.size = file2.length();
                filePrivateItem2.parentPath = fileRecord.oldParent;
                filePrivateItem2.encryptedPath = fileRecord.storedName;
                this.activity.files.add(filePrivateItem2);
                this.publishProgress(new Integer[0]);
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.cancel(true);
    }
}
