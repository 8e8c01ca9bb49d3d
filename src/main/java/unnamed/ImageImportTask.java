/*
 * Moves the selected images into the app's private photo folder, encrypting each one with a Crypto
 * keyed by a CryptoKeyProvider built from the stored app id. A dialog shows per-file byte progress
 * and the overall count. For each item, it prepares a thumbnail in the private image_thumbnail
 * directory, encrypts the source, renames the result and moves the thumbnail to match. It then
 * stores an ImageRecord and deletes the original and its media entries. Progress travels as pairs:
 * (-1, file length) starts a file, and (bytes read, imported count) reports progress. When done,
 * it either starts ImagePrivateActivity or returns a result, then finishes the import activity.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braverex.safebox.image.ImagePrivateActivity;
import com.braverex.safebox.image.ImagePrivateImportActivity;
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
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ImageImportTask extends AsyncTask<ArrayList<PrivateItem>, Integer, Void> implements DialogInterface.OnCancelListener {
    final ImagePrivateImportActivity importActivity;
    private Context context;
    File thumbnailDir;
    File thumbnailFile;
    /**
     * Counts files encrypted successfully; it feeds the progress labels and is returned as
     * extra_number_image_import.
     */
    private int importedCount;
    private Dialog progressDialog;
    /**
     * Held weakly so the task does not keep the activity alive; checked before the dialog is shown
     * or dismissed.
     */
    WeakReference<Activity> activityRef;
    TextView percentText;
    TextView totalText;
    TextView countText;
    /**
     * Size of the constructor's list, used as the count bar's maximum and as the divisor for the
     * percentage.
     */
    private int totalCount;
    ProgressBar fileProgress;
    ProgressBar countProgress;

    /**
     * Builds the progress dialog here but leaves showing it to onPreExecute; the total label reads
     * a slash plus the item count, e.g. "/12".
     */
    public ImageImportTask(ImagePrivateImportActivity importActivity, Activity activity, ArrayList<PrivateItem> items) {
        this.importActivity = importActivity;
        this.context = activity;
        this.activityRef = new WeakReference<>(activity);
        this.importedCount = 0;
        View view = View.inflate(activity, R.layout.file_dialog_progress, null);
        this.totalCount = items.size();
        this.percentText = (TextView) view.findViewById(R.id.progress_horizen_percent);
        this.countText = (TextView) view.findViewById(R.id.progress_horizen_percent_number);
        this.countProgress = (ProgressBar) view.findViewById(R.id.progress_count_horizen_progressbar);
        this.fileProgress = (ProgressBar) view.findViewById(R.id.progress_file_horizen_progressbar);
        this.totalText = (TextView) view.findViewById(R.id.progress_horizen_percent_total);
        this.totalText.setText("/" + Integer.toString(items.size()));
        int widthPixels = importActivity.getResources().getDisplayMetrics().widthPixels;
        this.countProgress.setMax(this.totalCount);
        this.progressDialog = new Dialog(activity);
        this.progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        this.progressDialog.setContentView(view);
        this.progressDialog.setCancelable(false);
        this.progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // Dialog takes 13/14 of the screen width, e.g. 1080 px gives 1002 px.
        this.progressDialog.getWindow().setLayout(widthPixels * 13 / 14, LayoutParams.WRAP_CONTENT);
        this.progressDialog.setCancelable(false);
    }

    /**
     * Returns false on any exception; streams opened before the failure are then closed and the
     * partial target is removed.
     */
    private boolean encryptFile(File source, File target, Crypto crypto) {
        OutputStream outputStream = null;
        OutputStream cipherOutputStream = null;
        InputStream inputStream = null;
        try {
            Entity entity = new Entity("");
            byte[] buffer = new byte[8192];
            outputStream = new BufferedOutputStream(new FileOutputStream(target));
            cipherOutputStream = crypto.getCipherOutputStream(outputStream, entity);
            FileInputStream fileInputStream = new FileInputStream(source);
            inputStream = new BufferedInputStream(fileInputStream);
            long totalRead = 0;
            int read;
            do {
                read = inputStream.read(buffer);
                // On end of stream read is -1, which is not added to totalRead.
                totalRead += Math.max(read, 0);
                if (read > 0) {
                    cipherOutputStream.write(buffer, 0, read);
                }
                // Progress is posted after every read, including the final one at end of stream,
                // so the file bar ends at the total bytes read.
                publishProgress((int) totalRead, importedCount);
            } while (read > 0);
            // The input is closed first, then the cipher stream, whose close finishes the
            // encrypted output before the underlying file streams are closed.
            inputStream.close();
            cipherOutputStream.close();
            outputStream.close();
            fileInputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(inputStream);
            closeQuietly(cipherOutputStream);
            closeQuietly(outputStream);
            target.delete();
            return false;
        }
    }

    /**
     * Ignores a null stream and any exception from close, so cleanup of the other streams still
     * runs.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        Activity activity = this.activityRef.get();
        // The dialog is shown only while the activity is alive and not already showing it.
        if (activity != null && !activity.isFinishing() && this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Integer[] values) {
        // A first value of -1 marks a new file and sets the file bar's maximum to its length in
        // bytes. Otherwise the bars and labels update, with integer division in the percentage: 3
        // of 8 imported shows 37%.
        if (values[0].intValue() == -1) {
            this.fileProgress.setMax(values[1].intValue());
        } else {
            this.fileProgress.setProgress(values[0].intValue());
            this.countProgress.setProgress(values[1].intValue());
            this.percentText.setText((this.importedCount * 100) / this.totalCount + "%");
            this.countText.setText(Integer.toString(this.importedCount));
        }
        super.onProgressUpdate(values);
    }

    @Override
    protected final void onPostExecute(Void result) {
        Activity activity = this.activityRef.get();
        // The dialog is dismissed only while the activity is alive; errors while dismissing are
        // ignored, and the reference is cleared.
        if (activity != null && !activity.isFinishing()) {
            try {
                if (this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                this.progressDialog = null;
            } catch (Exception ignored) {

            }
        }

        // Either opens the image list as a new task or returns RESULT_OK with the count to the
        // caller; both then finish the import screen.
        if (!ImagePrivateImportActivity.isFromActivity(importActivity)) {
            Intent intent = new Intent(importActivity, ImagePrivateActivity.class);
            intent.putExtra("extra_number_image_import", this.importedCount);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            importActivity.startActivity(intent);
        } else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("extra_number_image_import", this.importedCount);
            importActivity.setResult(Activity.RESULT_OK, resultIntent);
        }
        importActivity.finish();
        super.onPostExecute(result);
    }

    @Override
    protected final void onCancelled() {
        // Cancelling only dismisses the dialog; files already imported stay imported.
        if (this.activityRef != null) {
            Activity activity = this.activityRef.get();
            if (activity != null && !activity.isFinishing() && this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }
        super.onCancelled();
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Maps dialog cancellation to cancel(true); the import loop checks isCancelled before each
        // item.
        cancel(true);
    }

    @Override
    protected final Void doInBackground(ArrayList<PrivateItem>[] lists) {
        ArrayList<PrivateItem> items = lists[0];
        int size = items.size();
        ImageDatabase database = ImageDatabase.getInstance(importActivity.getApplicationContext());
        // Import stops before touching any file when the loaded app id is empty or the crypto
        // library is unavailable; onPostExecute still runs and reports zero imported.
        String appId = new String(AppIdStore.loadAppId(importActivity));
        if (appId.equals("")) {
            return null;
        }
        Crypto crypto = new Crypto(new CryptoKeyProvider(this.context, appId), new SystemNativeCryptoLibrary());
        if (!crypto.isAvailable()) {
            return null;
        }
        // Each item has its own try blocks, so a failure on one file is logged and the loop moves
        // on to the next.
        for (int i = 0; i < size; i++) {
            try {
                if (isCancelled()) {
                    return null;
                }
                // Items are taken from the end of the list backward; for three items the order is
                // index 2, 1, 0.
                PrivateItem privateItem = items.get((size - 1) - i);
                String path = privateItem.path;
                File sourceFile = new File(path);
                // The encrypted copy takes the item's title as its name inside the private photo
                // folder.
                File encryptedFile = new File(SafeBoxFiles.getPhotoDir(this.context), privateItem.title);
                // Files whose name contains .bk are skipped and never counted.
                if (sourceFile.getName().contains(".bk")) {
                    continue;
                }
                this.thumbnailFile = null;
                this.thumbnailDir = this.context.getDir("image_thumbnail", Context.MODE_PRIVATE);
                try {
                    // The original thumbnail path is kept for deleteImages below, even if it is
                    // cleared later because its file is missing.
                    String originalThumbnailPath = ImagePrivateImportActivity.getThumbnailPath(importActivity, privateItem.id);
                    this.thumbnailFile = null;
                    this.thumbnailDir = this.context.getDir("image_thumbnail", Context.MODE_PRIVATE);
                    String thumbnailPath = ImagePrivateImportActivity.getThumbnailPath(importActivity, privateItem.id);
                    try {
                        // A thumbnail path whose file no longer exists is treated as no thumbnail.
                        if (thumbnailPath != null && !new File(thumbnailPath).exists()) {
                            thumbnailPath = null;
                        }
                        int type = privateItem.type;
                        if (thumbnailPath != null) {
                            // For a nonzero type, the system thumbnail is decoded rotated and
                            // saved as a new JPEG named after the encrypted file; type 0 reuses
                            // the system thumbnail file as it is.
                            if (type != 0) {
                                Bitmap rotatedBitmap = ImageUtils.decodeRotatedFile(new File(thumbnailPath), privateItem.type);
                                this.thumbnailFile = new File(this.thumbnailDir, encryptedFile.getName());
                                if (rotatedBitmap != null) {
                                    SafeBoxFiles.saveBitmapAsJpeg(rotatedBitmap, this.thumbnailFile);
                                }
                            } else {
                                this.thumbnailFile = new File(thumbnailPath);
                            }
                        } else {
                            // With no system thumbnail the image itself is decoded.
                            Bitmap imageThumbnail = type != 0 ? ImageUtils.decodeRotatedFile(sourceFile, privateItem.type) : ImageUtils.getImageThumbnail(this.context, privateItem.id);
                            if (imageThumbnail == null) {
                                imageThumbnail = ImageUtils.decodeSampledFile(sourceFile);
                            }
                            this.thumbnailFile = new File(this.thumbnailDir, encryptedFile.getName());
                            SafeBoxFiles.saveBitmapAsJpeg(imageThumbnail, this.thumbnailFile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Announces the file's size, cast to int, as the file bar's maximum before
                    // encryption starts.
                    publishProgress(-1, (int) sourceFile.length());
                    if (encryptFile(sourceFile, encryptedFile, crypto)) {
                        this.importedCount++;
                        // Without a new name, no record is stored, but the source is still deleted
                        // below.
                        String newName = SafeBoxFiles.renameWithTimestamp(encryptedFile);
                        if (newName != null) {
                            // The thumbnail takes the new name minus its last three characters,
                            // and the record's time is its first 13 characters parsed as a long.
                            // For example, a 20-character name gives a 17-character thumbnail
                            // name.
                            File thumbnailTarget = new File(this.thumbnailDir, newName.substring(0, newName.length() - 3));
                            SafeBoxFiles.moveFile(this.thumbnailFile, thumbnailTarget);
                            String parent = sourceFile.getParentFile().getAbsolutePath();
                            // The record keeps the folder relative to its storage root.
                            parent = parent.replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
                            // The internal and external storage roots, when known, are stripped as
                            // well.
                            if (importActivity.internalStorage != null) {
                                parent = parent.replace(importActivity.internalStorage.getPath(), "");
                            }
                            if (importActivity.externalStorage != null) {
                                parent = parent.replace(importActivity.externalStorage.getPath(), "");
                            }
                            ImageRecord imageRecord = new ImageRecord(privateItem.title, newName, parent, thumbnailTarget.getAbsolutePath(), Long.parseLong(newName.substring(0, 13)), importActivity.settings.getString("HavePhoneNumber", ""));
                            // insertImage is static; the instance is only checked for null here.
                            if (database != null) {
                                ImageDatabase.insertImage(imageRecord);
                            }
                        }
                        // After a successful encryption, the original and its media entries are
                        // removed, and the media scanner is told about the deleted path.
                        ImageUtils.deleteImages(importActivity, path, originalThumbnailPath);
                        sourceFile.delete();
                        BmsUtils.scanFileWithMediaScanner(this.context, sourceFile);
                    }
                } catch (Exception e) {
                    // A failure after the thumbnail step removes the encrypted copy at its
                    // original name.
                    encryptedFile.delete();
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // These run only when the loop finishes; a cancelled import returns before them.
        BmsUtils.scanExternalStorage(this.context);
        SafeBoxBackup.startJob5(this.context);
        return null;
    }
}
