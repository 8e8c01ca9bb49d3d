/*
 * Decrypts the files selected in the private list back to their recorded paths in the background,
 * deleting each encrypted copy and its database row once the copy is written. If writing to the
 * recorded path throws, the same file is decrypted again into a VaultRestore folder on external
 * storage. The constructor builds the same non-cancelable progress dialog as ImportTask, and
 * progress arrives as {file percent, total percent, done count}. onPostExecute reloads the
 * activity's list, clears the selection, starts SafeBoxBackup.startJob3, reports the count and
 * chooses between the empty-state layout and the list.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.ArrayList;
import java.util.List;

public final class RestoreTask2
        extends AsyncTask
        implements DialogInterface.OnCancelListener {
    /**
     * Files restored so far at either location. A file whose fallback also fails is not counted.
     */
    int doneCount;
    final FilePrivateActivity activity;
    /**
     * The list given to the constructor only sets totalCount and the total label. decryptFiles
     * walks activity.selectedFiles.
     */
    List<FilePrivateItem> files;
    ProgressBar fileProgressBar;
    TextView currentFileText;
    TextView doneCountText;
    private Dialog progressDialog;
    String currentName;
    int totalCount;
    TextView percentText;
    ProgressBar totalProgressBar;
    TextView totalText;

    @Override
    protected final Object doInBackground(Object[] params) {
        return decryptFiles();
    }

    @Override
    protected final void onPostExecute(Object result) {
        Void voidResult = (Void) result;
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        // The list is reloaded through loadFiles rather than edited in place, and an empty list is
        // used when loadFiles returns null.
        this.activity.files = this.activity.loadFiles(this.activity.getApplicationContext());
        if (this.activity.files == null) {
            this.activity.files = new ArrayList<>();
        }
        this.activity.adapter.notifyDataSetChanged();
        // The selection is cleared so that a later action starts with nothing selected.
        this.activity.selectedFiles.clear();
        SafeBoxBackup.startJob3(this.activity.context);
        Toast.makeText(this.activity.context, new StringBuilder().append(this.doneCount).append(" ").append(this.activity.getString(R.string.file_restore_complete)).toString(), Toast.LENGTH_SHORT).show();
        // The empty-state layout shows when either the adapter or the reloaded list is empty.
        // Otherwise the list view shows.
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
        Integer[] values = (Integer[]) params;
        // Indexes match the arrays built in decryptFiles: file percent, overall percent, done
        // count.
        this.fileProgressBar.setProgress(values[0].intValue());
        this.totalProgressBar.setProgress(values[1].intValue());
        this.percentText.setText(values[1] + "%");
        this.currentFileText.setText(this.currentName);
        this.doneCountText.setText(values[2]+ "");
        super.onProgressUpdate(values);
    }

    public RestoreTask2(FilePrivateActivity filePrivateActivity, Context context, List list) {
        this.activity = filePrivateActivity;
        this.files = list;
        this.doneCount = 0;
        View inflate = View.inflate(context, R.layout.file_dialog_progress,null);
        this.totalCount = this.files.size();
        this.percentText = (TextView) inflate.findViewById(R.id.progress_horizen_percent);
        this.doneCountText = (TextView) inflate.findViewById(R.id.progress_horizen_percent_number);
        this.totalProgressBar = (ProgressBar) inflate.findViewById(R.id.progress_count_horizen_progressbar);
        this.fileProgressBar = (ProgressBar) inflate.findViewById(R.id.progress_file_horizen_progressbar);
        this.totalText = (TextView) inflate.findViewById(R.id.progress_horizen_percent_total);
        this.totalText.setText("/" + Integer.toString(this.files.size()));
        this.currentFileText = (TextView) inflate.findViewById(R.id.tv_current_file);
        int width = filePrivateActivity.getResources().getDisplayMetrics().widthPixels;
        this.progressDialog = new Dialog(context);
        this.progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        this.progressDialog.setContentView(inflate);
        this.progressDialog.setCancelable(false);
        this.progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // Same sizing as the import dialog, 13/14 of the screen width: a 1400-pixel-wide screen
        // gives 13 * 1400 / 14 = 1300 pixels.
        this.progressDialog.getWindow().setLayout((width * 13) / 14, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.progressDialog.setCancelable(false);
    }

    private Void decryptFiles() {
        // A cancelled task or an empty secret key ends the work before any file is read, as does
        // an unavailable native crypto library below.
        if (isCancelled() || this.activity.secretKey.equals("")) {
            return null;
        }
        CryptoKeyProvider cryptoKeyProvider = new CryptoKeyProvider(this.activity.context, this.activity.secretKey);
        Crypto crypto = new Crypto(cryptoKeyProvider, new SystemNativeCryptoLibrary());
        if (!crypto.isAvailable()) {
            return null;
        }
        // Each selected item supplies path, the encrypted file, and parentPath, which is used here
        // as the full destination file path.
        for (int i = 0; i < this.activity.selectedFiles.size(); i++) {
            File file = new File(this.activity.selectedFiles.get(i).path);
            File file2 = new File(this.activity.selectedFiles.get(i).parentPath);
            boolean failed = false;
            this.currentName = this.activity.selectedFiles.get(i).name;
            // length is the size of the encrypted file, while totalRead counts decrypted bytes, so
            // the per-file percent is measured against the encrypted size.
            long length = file.length();
            BufferedOutputStream bufferedOutputStream = null;
            FileInputStream fileInputStream = null;
            try {
                // This entity must match the one ImportTask used when encrypting.
                Entity entity = new Entity("");
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file2));
                OutputStream outputStream = bufferedOutputStream;
                // Writes go through a second buffer wrapped around the first. Closing the outer
                // one first flushes both into the file.
                BufferedOutputStream bufferedOutputStream2 = new BufferedOutputStream(bufferedOutputStream);
                fileInputStream = new FileInputStream(file);
                InputStream inputStream = fileInputStream;
                // The cipher stream decrypts as it reads, so each read yields plaintext bytes for
                // the destination.
                InputStream cipherInputStream = crypto.getCipherInputStream(fileInputStream, entity);
                byte[] buffer = new byte[8192];
                long totalRead = 0;
                while (true) {
                    int read = cipherInputStream.read(buffer);
                    totalRead += (long) read;
                    if (read > 0) {
                        bufferedOutputStream2.write(buffer, 0, read);
                    }
                    int percent = 100;
                    if (length > 0) {
                        percent = (int) ((100 * totalRead) / length);
                    }
                    // Overall percent works as in ImportTask. With 2 files, i = 1 and 60% of the
                    // file done, 1 * 100 / 2 = 50 plus 60 / 2 = 30 gives 80.
                    publishProgress(new Integer[]{percent, (i * 100 / this.activity.selectedFiles.size()) + (percent / this.activity.selectedFiles.size()), this.doneCount});
                    if (read <= 0) {
                        break;
                    }
                }
                bufferedOutputStream2.close();
                cipherInputStream.close();
                inputStream.close();
                outputStream.close();
                // Only after a full write is the file counted and the encrypted copy deleted. Its
                // row is then removed by the stored name held in encryptedPath, and the media
                // scanner is told about the restored file.
                this.doneCount++;
                file.delete();
                FileDatabaseHelper.getInstance(this.activity.getApplicationContext());
                FileDatabaseHelper.deleteByStoredName(this.activity.selectedFiles.get(i).encryptedPath);
                // Overall percent then snaps to the done count: 1 of 2 done gives 100 * 1 / 2 =
                // 50.
                publishProgress(new Integer[]{100, (this.doneCount * 100) / this.activity.selectedFiles.size(), this.doneCount});
                BmsUtils.scanMediaFile(this.activity.context, file2);
            } catch (RuntimeException e) {
                failed = true;
                e.printStackTrace();
            } catch (Exception e2) {
                failed = true;
                e2.printStackTrace();
            } finally {
                // Cleanup closes only the underlying file streams, and closeQuietly ignores an
                // IOException.
                closeQuietly(fileInputStream);
                closeQuietly(bufferedOutputStream);
            }
            if (failed) {
                // Original location failed: restore into the fallback folder instead
                new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/VaultRestore/").mkdirs();
                // The fallback file takes the item's name, so restoring two files with the same
                // name into this folder makes the later one overwrite the earlier.
                File file3 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/VaultRestore/" + this.activity.selectedFiles.get(i).name);
                BufferedOutputStream bufferedOutputStream3 = null;
                FileInputStream fileInputStream2 = null;
                try {
                    Entity entity2 = new Entity("");
                    bufferedOutputStream3 = new BufferedOutputStream(new FileOutputStream(file3));
                    OutputStream outputStream2 = bufferedOutputStream3;
                    BufferedOutputStream bufferedOutputStream4 = new BufferedOutputStream(bufferedOutputStream3);
                    fileInputStream2 = new FileInputStream(file);
                    InputStream inputStream2 = fileInputStream2;
                    InputStream cipherInputStream2 = crypto.getCipherInputStream(fileInputStream2, entity2);
                    byte[] buffer2 = new byte[8192];
                    long totalRead2 = 0;
                    while (true) {
                        int read2 = cipherInputStream2.read(buffer2);
                        totalRead2 += (long) read2;
                        if (read2 > 0) {
                            bufferedOutputStream4.write(buffer2, 0, read2);
                        }
                        int percent2 = 100;
                        if (length > 0) {
                            percent2 = (int) ((100 * totalRead2) / length);
                        }
                        publishProgress(new Integer[]{percent2, (i * 100 / this.activity.selectedFiles.size()) + (percent2 / this.activity.selectedFiles.size()), this.doneCount});
                        if (read2 <= 0) {
                            break;
                        }
                    }
                    bufferedOutputStream4.close();
                    cipherInputStream2.close();
                    inputStream2.close();
                    outputStream2.close();
                    // A fallback success counts, deletes and unregisters the file just like the
                    // first attempt, but scans the fallback file instead.
                    this.doneCount++;
                    file.delete();
                    FileDatabaseHelper.getInstance(this.activity.getApplicationContext());
                    FileDatabaseHelper.deleteByStoredName(this.activity.selectedFiles.get(i).encryptedPath);
                    publishProgress(new Integer[]{100, (this.doneCount * 100) / this.activity.selectedFiles.size(), this.doneCount});
                    BmsUtils.scanMediaFile(this.activity.context, file3);
                } catch (RuntimeException e3) {
                    // If the fallback also fails, the error is only logged, and the encrypted file
                    // and its row stay in place.
                    e3.printStackTrace();
                } catch (Exception e4) {
                    e4.printStackTrace();
                } finally {
                    closeQuietly(fileInputStream2);
                    closeQuietly(bufferedOutputStream3);
                }
            }
        }
        return null;
    }

    @Override
    protected final void onPreExecute() {
        // Shows the dialog before the background work starts.
        if (this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected final void onCancelled() {
        // Dismisses the dialog on cancel, since onPostExecute does not run for a cancelled task.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        super.onCancelled();
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Requests an interrupting cancel. decryptFiles checks isCancelled only once, before the
        // loop.
        cancel(true);
    }

    /**
     * Swallows an IOException without logging, unlike ImportTask's version, which logs any
     * Exception.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }
}
