/*
 * Background loader that rebuilds the private video list from the files in the video directory. It
 * makes two passes over that directory. The first runs only when external storage is mounted: each
 * plain file whose name does not end in .bk goes to decryptFileHeader and then addBkSuffix, and
 * encryptFileHeader is called again if the rename fails. The second pass turns every file into a
 * PrivateVideoItem, creating thumbnails, backups and database rows where no row is found. Items
 * reach the videos list one at a time through publishProgress, and onPostExecute sorts them newest
 * first, closes the loading dialog and picks the empty or list layout.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.braverex.safebox.video.VideoPrivateActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class VideoLoadTask
        extends AsyncTask<Void, PrivateVideoItem, Void> {
    private String loadingText;
    private Dialog progressDialog;
    /**
     * The list handed to the constructor: cleared there, appended to only in onProgressUpdate and
     * sorted in onPostExecute, all on the UI thread.
     */
    ArrayList<PrivateVideoItem> videos;

    protected Void doInBackground(Void... params) {
        if (isCancelled())
            return null;

        File videoDir = SafeBoxFiles.getVideoDir(VideoPrivateActivity.getContext(activity));
        // A null directory or an empty listing skips both passes, leaving the list empty as the
        // constructor cleared it.
        if (videoDir != null) {
            File[] listVideoFiles = videoDir.listFiles();
            if (listVideoFiles != null && listVideoFiles.length > 0) {
                // The directory is fetched and listed again rather than reused, so the second pass
                // below sees the names the first pass changed.
                File parent1 = SafeBoxFiles.getVideoDir(VideoPrivateActivity.getContext(activity));
                Context c = activity.getApplicationContext();
                // The header pass requires mounted external storage; the listing pass below runs
                // without that check.
                if (SafeBoxFiles.isExternalStorageMounted() && parent1 != null) {
                    File[] listChildFiles = parent1.listFiles();
                    if (listChildFiles != null && listChildFiles.length > 0) {
                        int size1 = listChildFiles.length;
                        for (int i = 0; i < size1; i++) {
                            // Every entry, directories included, is logged by name before the
                            // checks below.
                            BmsUtils.appendLog("ENCRYPT ALL PRIVATE MEDIA FILE FILE NAME : " + listChildFiles[i].getName());
                            // Directories and names already ending in .bk are skipped, so a file
                            // renamed on an earlier load is not handled again in this pass.
                            if (listChildFiles[i].isFile()
                                    && !listChildFiles[i].getName().endsWith(".bk")) {
                                // The app id is loaded again for each file and is passed to both
                                // header calls.
                                byte appId[] = AppIdStore.loadAppId(c);
                                if (SafeBoxFiles.decryptFileHeader(listChildFiles[i], appId)) {
                                    // When addBkSuffix fails, encryptFileHeader is called on the
                                    // same file with the same id; when decryptFileHeader returns
                                    // false, neither follow-up call is made.
                                    if (!SafeBoxFiles.addBkSuffix(listChildFiles[i])) {
                                        SafeBoxFiles.encryptFileHeader(listChildFiles[i], appId);
                                    }

                                }
                            }
                        }
                    }
                }
                if (parent1 != null) {
                    File[] xx = parent1.listFiles();
                    if (xx != null && xx.length > 0) {
                        int size = xx.length;
                        for (int j = 0; j < size; j++) {
                            File file = xx[j];
                            // Subdirectories are skipped; every regular file, with or without .bk,
                            // produces at most one item below.
                            if (!file.isFile())
                                continue;
                            // The result is discarded; the call only comes before the static
                            // VideoDao calls for this file.
                            VideoDao.getInstance(VideoPrivateActivity.getContext(activity));
                            try {
                                String name = file.getName();
                                String fileAbsPath = file.getAbsolutePath();
                                long date = 0;
                                try {
                                    // The date is the first 13 characters of the name read as a
                                    // long, for example "1234567890123clip" gives 1234567890123; a
                                    // shorter or non-numeric name leaves 0.
                                    date = Long.parseLong(name.substring(0, 13));
                                } catch (Exception e) {
                                }
                                // A row may be keyed by the name alone or by the name plus .bk;
                                // the suffixed lookup is tried second and, on a hit, sets
                                // storedName to the suffixed name.
                                VideoRecord record = VideoDao.findByStoredName(name);
                                if (record == null) {
                                    record = VideoDao.findByStoredName(name + ".bk");
                                    if (record != null)
                                        record.storedName = name + ".bk";
                                }
                                // With a row, its original name, duration and size fill the item;
                                // a thumbnail is made only when the file at the recorded thumbPath
                                // is missing.
                                if (record != null) {
                                    if (!new File(record.thumbPath).exists()) {
                                        File thumbnail = ImageUtils.getValidImage(file, VideoPrivateActivity.getContext(activity));
                                        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(
                                                thumbnail.getAbsolutePath(), 3);
                                        File dir = VideoPrivateActivity.getContext(activity).getDir("video_thumbnail", Context.MODE_PRIVATE);
                                        // The new thumbnail is named from the first 13 characters
                                        // of the getValidImage file plus .jpg; a shorter name
                                        // throws and the file is logged and skipped below. The
                                        // item still uses record.thumbPath rather than this new
                                        // file.
                                        File thumbPath = new File(dir, thumbnail.getName().substring(0, 13) + ".jpg");
                                        SafeBoxFiles.saveBitmapAsJpeg(thumb, thumbPath);
                                        ImageUtils.backupImage(thumbnail.getAbsolutePath(), VideoPrivateActivity.getContext(activity));
                                    }
                                    PrivateVideoItem item;
                                    item = new PrivateVideoItem(name,
                                            record.oldName, fileAbsPath, record.thumbPath, date,
                                            record.duration, record.size);

                                    // Like the other paths, this goes through publishProgress to
                                    // the UI thread.
                                    publishProgress(item);
                                } else {
                                    // record == null
                                    PrivateVideoItem item;
                                    // Without a row, a .bk file gets a thumbnail, a backup copy
                                    // and a new row built from the getValidImage file name and the
                                    // backup's name. The item points at the backup file's path.
                                    if (name.endsWith(".bk")) {
                                        File thumbnail = ImageUtils.getValidImage(file, VideoPrivateActivity.getContext(activity));
                                        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(
                                                thumbnail.getAbsolutePath(), 3);
                                        File dir = VideoPrivateActivity.getContext(activity).getDir("video_thumbnail", Context.MODE_PRIVATE);
                                        File thumbPath = new File(dir, thumbnail.getName().substring(0, 13) + ".jpg");
                                        SafeBoxFiles.saveBitmapAsJpeg(thumb, thumbPath);

                                        File backUpFile = ImageUtils.backupImage(thumbnail.getAbsolutePath(), VideoPrivateActivity.getContext(activity));
                                        String orgPath = backUpFile.getName();
                                        VideoRecord record1 = new VideoRecord(
                                                thumbnail.getName(),
                                                orgPath,
                                                SafeBoxFiles.getMoviesDirPath(),
                                                thumbPath.getAbsolutePath(), date,
                                                "0KB", "00:00:00");
                                        // Size and duration are fixed placeholders, "0KB" and
                                        // "00:00:00", because this branch reads no media metadata.
                                        VideoDao.insertVideo(record1);
                                        item = new PrivateVideoItem(
                                                orgPath, thumbnail.getName(), backUpFile.getAbsolutePath(),
                                                thumbPath.getAbsolutePath(), date,
                                                "00:00:00", "0KB");
                                        publishProgress(item);
                                    } else {
                                        // Without a row, a file without .bk gets a thumbnail named
                                        // from its own 13-character prefix, created only if it
                                        // does not exist yet. The item keeps this file's own path,
                                        // with the backup's name as its first argument.
                                        File dir = VideoPrivateActivity.getContext(activity).getDir("video_thumbnail", Context.MODE_PRIVATE);
                                        File thumbPath = new File(dir, name.substring(0, 13) + ".jpg");
                                        if (!thumbPath.exists()) {
                                            Bitmap thumb = ThumbnailUtils
                                                    .createVideoThumbnail(fileAbsPath, 3);
                                            SafeBoxFiles.saveBitmapAsJpeg(thumb, thumbPath);
                                        }
                                        // orgPath here is the thumbnail's absolute path, passed as
                                        // the fourth argument to both the record and the item.
                                        String orgPath = thumbPath.getAbsolutePath();

                                        // tạo file backup

                                        File backUpFile = ImageUtils.backupImage(file.getAbsolutePath(), VideoPrivateActivity.getContext(activity));
                                        VideoRecord record2 = new VideoRecord(name, backUpFile.getName(),
                                                SafeBoxFiles.getMoviesDirPath(),
                                                orgPath, date,
                                                "0KB", "00:00:00");
                                        VideoDao.insertVideo(record2);
                                        item = new PrivateVideoItem(
                                                backUpFile.getName(), name, fileAbsPath,
                                                orgPath, date,
                                                "00:00:00", "0KB");
                                        publishProgress(item);
                                    }

                                }
                            } catch (Exception e) {
                                // An exception from any step for one file, including a
                                // NullPointerException from a null helper result, is logged with
                                // the file name, and the loop moves on to the next file.
                                BmsUtils.appendLog("LOAD PRIVATE VIDEO FAILED FILE NAME : " + file.getName() + " : " + e);
                            }
                        }
                    }
                }

            }
        }
        return null;
    }


    @Override
    protected void onProgressUpdate(PrivateVideoItem... values) {
        // Each published item is appended and the adapter refreshed, so rows appear one by one
        // while loading continues.
        videos.add(values[0]);
        VideoPrivateActivity.getVideoAdapter(activity).notifyDataSetChanged();
        super.onProgressUpdate(values);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    final VideoPrivateActivity activity;

    /**
     * Khởi tạo đối tượng
     *
     * @param activity màn hình danh sách video riêng tư
     * @param context  context dùng để hiển thị hộp thoại tải
     * @param videos   danh sách video sẽ được nạp lại
     */
    public VideoLoadTask(VideoPrivateActivity activity, Context context,
                         ArrayList<PrivateVideoItem> videos) {
        this.activity = activity;
        this.videos = videos;
        // Clearing here empties the list before loading starts, so a reload does not repeat
        // earlier items.
        if (videos != null)
            videos.clear();
        loadingText = activity.getString(R.string.video_loading_private);
        View view = View.inflate(context, R.layout.dialog_progressbar, null);
        TextView titleText = (TextView) view.findViewById(R.id.tvTitle);
        progressDialog = new Dialog(context);
        titleText.setText(loadingText + " ");
        progressDialog.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        progressDialog.setContentView(view);
        progressDialog.setCancelable(false);

        // The dialog is already shown during construction, so the task has to be created on the UI
        // thread; the isShowing check in onPreExecute keeps it from being shown twice.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    protected void onPreExecute() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void result) {
        // Sorting by ascending date and then reversing puts the newest first: dates 5, 9, 1 become
        // 1, 5, 9 and then 9, 5, 1. Items whose date parsed as 0 end up last.
        if (videos != null && videos.size() > 1) {
            Collections.sort(videos, new ModifiedDateComparator(this));
            Collections.reverse(videos);
        }

        // The adapter is refreshed after sorting so the rows on screen follow the new order.
        VideoPrivateActivity.getVideoAdapter(activity).notifyDataSetChanged();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Unlike the delete and restore tasks, a non-empty list always shows the AddEditHelp view
        // and leaves the RestoreDeleteCancel view as it is.
        if (VideoPrivateActivity.getVideoAdapter(activity).isEmpty()) {
            VideoPrivateActivity.getDescriptionLayout(activity)
                    .setVisibility(View.VISIBLE);
            VideoPrivateActivity.getListView(activity).setVisibility(View.GONE);
            if (VideoPrivateActivity.getMode(activity) == 1) {
                VideoPrivateActivity.setMode(activity, 0);
                VideoPrivateActivity.getRestoreDeleteCancel(activity)
                        .setVisibility(View.GONE);
            }
            VideoPrivateActivity.getAddEditHelp(activity).setVisibility(
                    View.VISIBLE);
        } else {
            VideoPrivateActivity.getAddEditHelp(activity).setVisibility(
                    View.VISIBLE);
            VideoPrivateActivity.getDescriptionLayout(activity)
                    .setVisibility(View.GONE);
            VideoPrivateActivity.getListView(activity).setVisibility(
                    View.VISIBLE);
        }
        // An empty message goes through the activity's handler once loading and the layout update
        // are complete.
        VideoPrivateActivity.getHandler(activity).sendMessage(VideoPrivateActivity.getHandler(activity).obtainMessage());
        super.onPostExecute(result);
    }
}
