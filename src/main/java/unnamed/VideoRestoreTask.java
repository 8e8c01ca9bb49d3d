/*
 * Background job that moves selected private videos back to public storage, with the same dialog
 * lifecycle as the delete task. For each item, visited from last to first, it looks up the
 * database row (also under the .bk name). It takes the target folder and name from that row, or
 * else uses the movies folder and the item name without .bk. It then moves the file returned by
 * getValidImage there unless the target already exists. A successful move removes the row and
 * thumbnail and starts a MediaScanner on the new path. After the loop, a storage scan and a backup
 * run; onPostExecute starts an SmsRefreshTask, updates the layout and toasts the count.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.video.VideoPrivateActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class VideoRestoreTask
        extends AsyncTask<ArrayList<PrivateVideoItem>, Integer, Void> {
    private WeakReference<Activity> activityRef;
    private Resources resources;
    private String loadingText;
    /**
     * Số các file video được khôi phục
     */
    private int restoredCount;
    private Dialog progressDialog;
    /**
     * activity2 holds the related activity directly and serves as context for getValidImage and
     * the toast; activity3 is the same activity read from the weak reference and only decides
     * whether the toast is shown.
     */
    private Activity activity2, activity3;
    private int totalCount;
    TextView titleText, percentText, percentTotalText, percentNumberText;
    ProgressBar progressBar;

    public VideoRestoreTask(VideoPrivateActivity activity, Activity relatedActivity,
                            ArrayList<PrivateVideoItem> selectedItems) {
        this.activity = activity;
        this.activityRef = new WeakReference<Activity>(relatedActivity);
        this.activity3 = activityRef.get();
        this.resources = relatedActivity.getResources();
        loadingText = resources.getString(R.string.box_loading);
        restoredCount = 0;
        this.activity2 = relatedActivity;
        View view = View.inflate(relatedActivity,
                R.layout.dialog_progress_horizen, null);
        percentText = (TextView) view.findViewById(R.id.progress_horizen_percent);
        percentNumberText = (TextView) view
                .findViewById(R.id.progress_horizen_percent_number);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_horizen_progressbar);
        percentTotalText = (TextView) view.findViewById(R.id.progress_horizen_percent_total);
        percentTotalText.setText("/" + Integer.toString(selectedItems.size()));
        titleText = (TextView) view.findViewById(R.id.progress_horizen_title);
        titleText.setText(loadingText);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // An empty selection leaves totalCount at zero; nothing is published then, so the
        // percentage division never runs.
        totalCount = selectedItems.size();
        progressBar.setMax(totalCount);
        progressDialog = new Dialog(relatedActivity);
        progressDialog.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        progressDialog.setContentView(view);
        // Not cancelable, so the back key cannot close the dialog; only onCancelled and
        // onPostExecute dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The dialog takes thirteen fourteenths of the screen width, truncated: on a 1080 px
        // screen that is 14040 / 14 = 1002 px.
        progressDialog.getWindow().setLayout(width * 13 / 14, LayoutParams.WRAP_CONTENT);
        progressDialog.setCancelable(false);
    }

    @Override
    protected Void doInBackground(ArrayList<PrivateVideoItem>... params) {
        if (isCancelled())
            return null;
        ArrayList<PrivateVideoItem> selectedItems = params[0];
        // The result is discarded; the call only comes before the static VideoDao lookups made for
        // each item.
        VideoDao.getInstance(activity.getApplicationContext());
        int selectedSize = selectedItems.size();
        for (int j = 0; j < selectedSize; j++) {
            // Items are handled from last to first: with three items, i runs 2, 1, 0 as j runs 0,
            // 1, 2.
            int i = selectedSize - 1 - j;
            try {
                PrivateVideoItem item = selectedItems.get(i);
                VideoRecord record;
                record = VideoDao.findByStoredName(item.fileName);
                if (record == null) {
                    // On a hit under the suffixed name, storedName is set to that name before the
                    // record can be passed to deleteByStoredName.
                    record = VideoDao.findByStoredName(item.fileName + ".bk");
                    if (record != null) {
                        record.storedName = item.fileName + ".bk";
                    }
                }
                String path;
                String name;
                // With a row, the file goes back to the recorded folder and name; without one, it
                // goes to the movies folder.
                if (record != null) {
                    path = record.oldParent;
                    name = record.oldName;
                } else {
                    path = SafeBoxFiles.getMoviesDirPath();
                    name = item.fileName;
                    // A trailing .bk is cut at its last occurrence, so "clip.mp4.bk" becomes
                    // "clip.mp4".
                    if (name.endsWith(".bk"))
                        name = name.substring(0, name.lastIndexOf(".bk"));
                }

                File f = new File(item.filePath);
                // The file moved is the one getValidImage returns for the stored path, not
                // necessarily item.filePath itself.
                File copyFile = ImageUtils.getValidImage(f,activity2);
                File newFile = SafeBoxFiles.getOrCreateFile(path, name);
                // A null source or target skips the move without counting the item; progress is
                // still published.
                if (copyFile != null && newFile != null) {
                    // If the target already exists, the private copy is kept and the item is not
                    // counted as restored.
                    if (newFile.exists()) {
                    } else {
                        // Only a successful move removes the row and the thumbnail file, hands the
                        // new path to a MediaScanner and raises restoredCount.
                        boolean isMoveSuccess = SafeBoxFiles.moveFile(copyFile, newFile);
                        if (isMoveSuccess) {
                            if (record != null) {
                                VideoDao.deleteByStoredName(record);
                            }
                            SafeBoxFiles.deleteIfExists(new File(item.thumbnailPath));
                            MediaScanner ms = new MediaScanner(VideoPrivateActivity.getContext(activity));
                            ms.filePath = newFile.getAbsolutePath();
                            ms.connection.connect();
                            restoredCount++;
                        } else {
                            // After a failed move, the item gets one retry into the movies folder
                            // under its own file name without .bk, ignoring the recorded folder
                            // and name.
                            String path1 = SafeBoxFiles.getMoviesDirPath();
                            String name1 = item.fileName;
                            if (name1.endsWith(".bk"))
                                name1 = name1.substring(0, name1.lastIndexOf(".bk"));
                            File newFile2 = SafeBoxFiles.getOrCreateFile(path1, name1);
                            if (newFile2.exists()) {
                                // An existing fallback target leaves this item private; later
                                // items are still processed.
                            } else {
                                isMoveSuccess = SafeBoxFiles.moveFile(copyFile, newFile2);
                                if (isMoveSuccess) {
                                    if (record != null) {
                                        VideoDao.deleteByStoredName(record);
                                    }
                                    SafeBoxFiles.deleteIfExists(new File(item.thumbnailPath));
                                    MediaScanner ms = new MediaScanner(VideoPrivateActivity.getContext(activity));
                                    ms.filePath = newFile2.getAbsolutePath();
                                    ms.connection.connect();
                                    restoredCount++;
                                }
                            }
                        }
                    }
                }
                // Progress is j + 1, the number of items handled so far, so the bar reaches
                // totalCount on the last item; an item that throws publishes nothing.
                publishProgress(j + 1);
            } catch (Exception e) {
            }
        }

        // A storage scan and a backup run once for the whole batch, after the loop.
        BmsUtils.scanExternalStorage(VideoPrivateActivity.getContext(activity));
        SafeBoxBackup.scheduleBackup(VideoPrivateActivity.getContext(activity));
        return null;

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progressBar.setProgress(values[0]);
        // Integer percentage of restored over selected: 1 of 4 gives 100 / 4 = 25%.
        percentText.setText((restoredCount * 100 / totalCount) + "%");
        percentNumberText.setText(Integer.toString(restoredCount));
        super.onProgressUpdate(values);
    }

    @Override
    protected void onCancelled() {
        // doInBackground checks isCancelled only on entry, so cancelling hides the dialog without
        // stopping a loop already running.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onCancelled();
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
        // An SmsRefreshTask on the list activity is started before the dialog is hidden and the
        // layout updated.
        new SmsRefreshTask(activity).execute(null, null, null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Same layout choice as after deletion: an empty adapter shows the description layout and
        // leaves mode 1, and a non-empty one shows the list, with the RestoreDeleteCancel view
        // only in mode 1.
        if (VideoPrivateActivity.getVideoAdapter(activity)
                .isEmpty()) {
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
            if (VideoPrivateActivity.getMode(activity) == 1) {
                VideoPrivateActivity.getRestoreDeleteCancel(activity)
                        .setVisibility(View.VISIBLE);
                VideoPrivateActivity.getAddEditHelp(activity).setVisibility(
                        View.GONE);
            } else {
                VideoPrivateActivity.getRestoreDeleteCancel(activity)
                        .setVisibility(View.GONE);
                VideoPrivateActivity.getAddEditHelp(activity).setVisibility(
                        View.VISIBLE);
            }
            VideoPrivateActivity.getDescriptionLayout(activity)
                    .setVisibility(View.GONE);
            VideoPrivateActivity.getListView(activity).setVisibility(
                    View.VISIBLE);
        }

        // An empty message from the activity's handler is sent once restoring and the layout
        // update are done.
        VideoPrivateActivity.getHandler(activity).sendMessage(VideoPrivateActivity.getHandler(activity).obtainMessage());
        // The toast is gated on activity3 but shown on activity2; its text is restoredCount, a
        // space and the video_count_restore string.
        if (activity3 != null && !activity3.isFinishing()) {
            Toast.makeText(
                    activity2,
                    restoredCount
                            + " "
                            + activity.getResources().getString(
                            R.string.video_count_restore), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    final VideoPrivateActivity activity;
}
