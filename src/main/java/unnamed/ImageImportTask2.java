/*
 * Moves a list of gallery images into encrypted private storage on a background thread while a
 * progress dialog tracks the work. The constructor builds the dialog, onPreExecute shows it, and
 * importImages works through the items from last to first. onPostExecute then dismisses the
 * dialog, toasts the imported count and finishes the activity. For each item the worker prepares a
 * JPEG thumbnail, encrypts the source into the photo directory, renames the result, records it in
 * the image database and deletes the source. Progress travels as pairs: a -1 marker carrying the
 * file size sets the per-file bar's maximum, and later pairs of byte count and importedCount move
 * both bars.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.image.SendActionImageImportActivity;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ImageImportTask2 extends
        AsyncTask<ArrayList<PrivateItem>, Integer, Void> implements
        DialogInterface.OnCancelListener {
    /**
     * Checked before the dialog is shown or dismissed, so the dialog is only touched while the
     * activity is alive and not finishing.
     */
    WeakReference<Activity> activityRef;
    private Context context;
    File thumbnailDir;
    File thumbnailFile;
    final SendActionImageImportActivity activity;
    private Dialog progressDialog;
    /**
     * Counts files that were fully encrypted. The worker thread increments it, and
     * onProgressUpdate and onPostExecute read it on the UI thread.
     */
    private int importedCount;
    /**
     * Fixed at construction from the item list size. It is both the count bar's maximum and the
     * divisor of the percentage text.
     */
    private int totalCount;
    TextView percentText;
    TextView percentNumberText;
    ProgressBar countProgress;
    ProgressBar fileProgress;

    TextView totalText;

    public ImageImportTask2(SendActionImageImportActivity activity,
            Activity activityLink, ArrayList<PrivateItem> items) {
        this.activity = activity;
        this.context = activityLink;
        this.activityRef = new WeakReference<Activity>(activityLink);
        importedCount = 0;

        View dialogView = View.inflate(activityLink,
                R.layout.file_dialog_progress, null);
        totalCount = items.size();
        percentText = (TextView) dialogView
                .findViewById(R.id.progress_horizen_percent);
        percentNumberText = (TextView) dialogView
                .findViewById(R.id.progress_horizen_percent_number);
        countProgress = (ProgressBar) dialogView
                .findViewById(R.id.progress_count_horizen_progressbar);
        fileProgress = (ProgressBar) dialogView
                .findViewById(R.id.progress_file_horizen_progressbar);
        totalText = (TextView) dialogView
                .findViewById(R.id.progress_horizen_percent_total);
        // The total is shown as the denominator beside the running count, for example "/8" for
        // eight items.
        totalText.setText("/" + Integer.toString(items.size()));

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        countProgress.setMax(totalCount);

        progressDialog = new Dialog(activityLink);
        progressDialog.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        progressDialog.setContentView(dialogView);
        // A non-cancelable dialog is not dismissed by the back key, so it stays up until
        // onPostExecute or onCancelled removes it.
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The dialog is 13/14 of the screen width. On a 1080-pixel screen that is 13 * 1080 / 14 =
        // 1002 pixels in integer math.
        progressDialog.getWindow().setLayout(13 * screenWidth / 14,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        progressDialog.setCancelable(false);
    }

    /**
     * Streams the source through the crypto output stream into dest in 8 KiB chunks, publishing
     * the running byte count after every read. Any failure is printed and rethrown unchecked, so
     * the caller can tell a partial dest from a complete one.
     */
    private void encryptFile(File imageFile, File dest, Crypto crypto) {
        OutputStream fileStream = null;
        OutputStream outputStream = null;
        FileInputStream fi = null;
        BufferedInputStream inputDecrypt = null;
        try {
            Entity entity = new Entity("");
            // A 20,000-byte file typically reads as 8192, 8192, 3616 and then -1, publishing 8192,
            // 16384, 20000 and 20000.
            byte[] buffer = new byte[8192];
            fileStream = new BufferedOutputStream(
                    new FileOutputStream(dest));
            outputStream = crypto
                    .getCipherOutputStream(fileStream, entity);
            fi = new FileInputStream(imageFile);
            inputDecrypt = new BufferedInputStream(fi);
            int bytesRead;
            long current = 0;
            do {

                // read returns -1 at end of stream, which is not added to current; the loop stops
                // on any non-positive count.
                bytesRead = inputDecrypt.read(buffer);
                current += Math.max(bytesRead, 0);

                if (bytesRead > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                // Progress is also published after the final read, so the per-file bar ends at the
                // file length. The second value moves the count bar.
                publishProgress(new Integer[] { (int) current, importedCount });

            } while (bytesRead > 0);
            // The cipher stream is closed before the file stream beneath it, so its final data is
            // written out before the file is closed.
            inputDecrypt.close();
            outputStream.close();
            fileStream.close();
            fi.close();

        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(inputDecrypt);
            closeQuietly(fi);
            closeQuietly(outputStream);
            closeQuietly(fileStream);
            throw new RuntimeException(e);
        }
    }

    /**
     * Ignores null and swallows only IOException, so on the failure path one failing close does
     * not skip the others.
     */
    private static void closeQuietly(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Runs on the worker thread through doInBackground and returns null on every path. Results
     * show up only through importedCount, the database and the removed source files.
     */
    private Void importImages(ArrayList<PrivateItem>... params) {

        // Free space on external storage is measured only for the log line below.
        long availableSpace = -1L;
        StringBuilder log = new StringBuilder(
                "SafeBox::ImageImport:ImportTask:free Space:");
        // The long block getters exist only from API 18; before that the int values are widened
        // to long before multiplying.
        if (Build.VERSION.SDK_INT >= 18) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
                    .getAbsolutePath());
            availableSpace = stat.getAvailableBlocksLong()
                    * stat.getBlockSizeLong();
        } else {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
                    .getAbsolutePath());
            // For example, 4,000,000 blocks of 4096 bytes is 16,384,000,000 bytes, which is beyond
            // int range. After the division below that becomes 16,000,000 KiB.
            availableSpace = (long) stat.getAvailableBlocks()
                    * (long) stat.getBlockSize();
        }
        // One binary kilobyte (KiB, 2^10 bytes) = bytes / 1024
        availableSpace = availableSpace / 1024;
        BmsUtils.appendLog(log.append(availableSpace).toString());
        ArrayList<PrivateItem> sources = params[0];

        int length = sources.size();
        // With an empty key the loop never runs. onPostExecute then toasts a count of 0 and
        // finishes the activity.
        if (activity.key.equals("")) {
            return null;
        }
        // The outer try covers one item. A failure after encryption marks the activity finished,
        // is logged, and the loop moves on to the next item.
        for (int i = 0; i < length; i++) {

            try {
                // Cancellation is checked once per item, so it takes effect between files rather
                // than midway through one.
                if (isCancelled()) {
                    return null;
                }
                BmsUtils
                        .appendLog("SafeBox::ImageImport::ImportTask::crypto: "
                                + activity.key.equals("") + ","
                                + (activity.key == null));

                // Items are taken from the end of the list. With three items the indices visited
                // are 2, 1 and then 0.
                PrivateItem item = sources.get(length - 1 - i);
                String filePath = item.path;
                File imageFile = new File(filePath);
                File encryptedFile = new File(
                        SafeBoxFiles.getPhotoDir(context), item.title);
                // A new Crypto is built for each item from the activity's key.
                Crypto crypto = new Crypto(new CryptoKeyProvider(context,
                        activity.key), new SystemNativeCryptoLibrary());
                // Sources whose name contains ".bk" are skipped and are not counted in
                // importedCount.
                if (imageFile.getName().contains(".bk")) {// file image ma hoa
                    continue;
                }
                // Reset for each item. It stays null if thumbnail preparation throws before
                // assigning it.
                thumbnailFile = null;

                thumbnailDir = context.getDir("image_thumbnail",
                        Context.MODE_PRIVATE);
                // Holds the media thumbnail path as first looked up, before the existence check
                // below, for the deleteImages call at the end of the item.
                String path = null;
                try {
                    path = SendActionImageImportActivity
                            .getThumbnailPath(activity, item.id);
                    thumbnailFile = null;

                    thumbnailDir = context.getDir("image_thumbnail",
                            Context.MODE_PRIVATE);
                    String thumbPath = SendActionImageImportActivity
                            .getThumbnailPath(activity, item.id);
                    try {

                        // A thumbnail path whose file no longer exists is treated the same as no
                        // thumbnail.
                        if (thumbPath != null && !new File(thumbPath).exists()) {
                            thumbPath = null;
                        }

                        // item.type serves as the rotation. Any nonzero value means the image is
                        // decoded rotated and saved as a new JPEG.
                        int rotate = item.type;
                        if (thumbPath != null) {
                            if (rotate != 0) {
                                File file = new File(thumbPath);
                                Bitmap bitmap = ImageUtils.decodeRotatedFile(
                                        file, item.type);
                                // The rotated thumbnail is saved in thumbnailDir under the
                                // encrypted file's name.
                                thumbnailFile = new File(thumbnailDir,
                                        encryptedFile.getName());
                                if (bitmap != null) {
                                    SafeBoxFiles.saveBitmapAsJpeg(bitmap,
                                            thumbnailFile);
                                }

                            } else {
                                // An unrotated existing thumbnail is used where it is. It is moved
                                // into thumbnailDir under the new name after the rename.
                                thumbnailFile = new File(thumbPath);
                            }
                        } else {
                            Bitmap bitmap = null;
                            if (rotate != 0) {
                                // At this point encryptedFile has not been written yet, so these
                                // decodes read the source image instead.
                                File file = new File(
                                        imageFile.getAbsolutePath());
                                bitmap = ImageUtils.decodeRotatedFile(file,
                                        item.type);

                            } else {
                                bitmap = ImageUtils.getImageThumbnail(
                                        context, item.id);
                            }
                            // If neither decode produced a bitmap, the source image is decoded at
                            // a reduced sample size instead.
                            if (bitmap == null) {
                                bitmap = ImageUtils
                                        .decodeSampledFile(new File(
                                                imageFile.getAbsolutePath()));
                            }
                            thumbnailFile = new File(thumbnailDir,
                                    encryptedFile.getName());
                            SafeBoxFiles.saveBitmapAsJpeg(bitmap,
                                    thumbnailFile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    // The -1 marker sets the per-file bar's maximum to the source size before any
                    // bytes are reported. For a 3,500,000-byte file the bar then runs from 0 to
                    // 3,500,000.
                    publishProgress(new Integer[] { -1, (int) imageFile.length() });
                    encryptFile(imageFile, encryptedFile, crypto);

                } catch (RuntimeException r) {
                    encryptedFile.delete();
                    r.printStackTrace();
                    return null;
                }

                catch (Exception e) {
                    encryptedFile.delete();
                    e.printStackTrace();
                    return null;
                }
                // Counted only after encryption has returned normally.
                importedCount = importedCount + 1;
                // When the rename returns null, the thumbnail move and the database record are
                // skipped, but the source is still deleted below.
                String name = SafeBoxFiles.renameWithTimestamp(encryptedFile);

                if (name != null) {

                    // The thumbnail's name is the new name without its last three characters.
                    File encryptedThumbnail = new File(thumbnailDir,
                            name.substring(0, name.length() - 3));
                    SafeBoxFiles.moveFile(thumbnailFile, encryptedThumbnail);
                    String parentDirPath = imageFile.getParentFile()
                            .getAbsolutePath();
                    // The record keeps the folder relative to its storage root.
                    parentDirPath = parentDirPath.replace(Environment
                            .getExternalStorageDirectory().getAbsolutePath(),
                            "");
                    // For example, "/storage/emulated/0/DCIM/Camera" becomes "/DCIM/Camera" when
                    // the external storage directory is "/storage/emulated/0". The activity's
                    // internal and external roots are stripped the same way when they are set.
                    if (activity.internalStorage != null) {
                        parentDirPath = parentDirPath.replace(
                                activity.internalStorage.getPath(), "");
                    }
                    if (activity.externalStorage != null) {
                        parentDirPath = parentDirPath.replace(
                                activity.externalStorage.getPath(), "");
                    }
                    // The first 13 characters of the new name are parsed as a long. A name that is
                    // too short or not numeric there throws, and the outer catch logs it.
                    ImageRecord item1 = new ImageRecord(item.title, name,
                            parentDirPath, encryptedThumbnail.getAbsolutePath(),
                            Long.parseLong(name.substring(0, 13)),
                            activity.prefs.getString("HavePhoneNumber", ""));
                    // The record is inserted only when the database instance is available.
                    if (ImageDatabase.getInstance(activity
                            .getApplicationContext()) != null) {
                        ImageDatabase.insertImage(item1);
                    }
                }
                // Removes the source's media entries and thumbnail, deletes the file, and asks the
                // media scanner to rescan its path.
                ImageUtils.deleteImages(activity, filePath, path);
                imageFile.delete();
                BmsUtils.scanFileWithMediaScanner(context, imageFile);

            } catch (Exception e) {
                // The activity's finished flag is set, then the loop continues with the next item.
                activity.finished = true;
                e.printStackTrace();
                BmsUtils.appendLog("SafeBox::ImageImport::ImportTask::exception: "
                        + e.getMessage());
            }
        }

        // Reached only when the loop completes without an early return (empty key, cancellation or
        // failed encryption). It rescans external storage, then calls startJob5.
        BmsUtils.scanExternalStorage(context);
        SafeBoxBackup.startJob5(context);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The dialog is dismissed only while the activity is alive. The toast and finish below run
        // either way.
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            } catch (Exception e) {
            }
        }
        String imported = this.activity.getResources().getString(
                R.string.image_count_imported);
        // With three imported files this shows "3 " followed by the image_count_imported string.
        Toast.makeText(this.activity, importedCount + " " + imported,
                Toast.LENGTH_SHORT).show();
        this.activity.finish();
        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(ArrayList<PrivateItem>... params) {
        return importImages(params);
    }

    @Override
    protected void onPreExecute() {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        }

        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {

        // The -1 marker only sets the maximum; any other pair carries bytes so far and the
        // imported count.
        if (progress[0] == -1) {

            fileProgress.setMax(progress[1]);
        } else {
            fileProgress.setProgress(progress[0]);
            countProgress.setProgress(progress[1]);
            // Integer percentage: 3 of 8 gives 300 / 8 = 37, shown as "37%".
            percentText.setText((importedCount * 100) / totalCount + "%");

            percentNumberText.setText(Integer.toString(importedCount));
        }
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onCancelled() {
        // After cancel, AsyncTask calls this instead of onPostExecute, so no toast appears and the
        // activity is not finished here.
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }

        super.onCancelled();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Passing true lets the worker thread be interrupted. The import loop notices the cancel
        // at its next isCancelled check.
        ImageImportTask2.this.cancel(true);

    }

}
