/*
 * Background job that removes a list of private videos from storage and from the video database
 * while a horizontal progress dialog counts them. The constructor builds the dialog from the list
 * size, and onPreExecute shows it. doInBackground walks the list from its last element to its
 * first, deleting each file and its stored record and publishing progress; onProgressUpdate turns
 * the running deletedCount into a percentage. onPostExecute hides the dialog, switches the private
 * list screen between its empty and populated layouts according to the adapter and mode, sends a
 * message to the activity's handler and toasts the number of deleted files.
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

public final class VideoDeleteTask
        extends AsyncTask<ArrayList<PrivateVideoItem>, Integer, Void> {
    private String loadingText;
    private WeakReference<Activity> activityRef;
    private Resources resources;
    /**
     * số các file video bị xóa
     */
    private int deletedCount;
    private Dialog progressDialog;
    private Activity activity2;
    private int totalCount;
    TextView titleText, percentText, percentTotalText, percentNumberText;
    ProgressBar progressBar;
    /**
     * Khởi tạo đối tượng
     * @param activity màn hình danh sách video riêng tư
     * @param relatedActivity {@link android.app.Activity} hiển thị hộp thoại tiến trình
     * @param selectedItems danh sách video cần xóa
     */
    public VideoDeleteTask(VideoPrivateActivity activity, Activity relatedActivity,
                           ArrayList<PrivateVideoItem> selectedItems) {
        this.activity = activity;
        // activity2 keeps the activity read from the weak reference; onPostExecute shows the toast
        // only when it is non-null and not finishing.
        this.activityRef = new WeakReference<Activity>(relatedActivity);
        this.activity2 = activityRef.get();
        this.resources = relatedActivity.getResources();
        loadingText = resources.getString(R.string.box_loading);
        deletedCount = 0;
        View view = View.inflate(relatedActivity,
                R.layout.dialog_progress_horizen, null);
        percentText = (TextView) view.findViewById(R.id.progress_horizen_percent);
        percentNumberText = (TextView) view
                .findViewById(R.id.progress_horizen_percent_number);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_horizen_progressbar);
        percentTotalText = (TextView) view.findViewById(R.id.progress_horizen_percent_total);
        // The total label is fixed at construction, for example "/5" for five selected items.
        percentTotalText.setText("/" + Integer.toString(selectedItems.size()));
        titleText = (TextView) view.findViewById(R.id.progress_horizen_title);
        titleText.setText(loadingText);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // totalCount is also the divisor in onProgressUpdate; with an empty list it is zero, but
        // then the loop publishes nothing, so no division happens.
        totalCount = selectedItems.size();
        progressBar.setMax(totalCount);
        progressDialog = new Dialog(relatedActivity);
        progressDialog.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        progressDialog.setContentView(view);
        // A dialog that cannot be cancelled is not closed by the back key, so only onCancelled and
        // onPostExecute dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The dialog takes six sevenths of the screen width, truncated: on a 1080 px screen that
        // is 6480 / 7 = 925 px.
        progressDialog.getWindow().setLayout(width * 6 / 7, LayoutParams.WRAP_CONTENT);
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
            // Items are visited in reverse while j counts up: with three items, i runs 2, 1, 0 as
            // j runs 0, 1, 2.
            int i = selectedSize - 1 - j;
            try {
                PrivateVideoItem item = selectedItems.get(i);
                VideoRecord record;
                record = VideoDao.findByStoredName(item.fileName);
                // A stored row may be keyed by the file name plus .bk; on a hit with that name,
                // storedName is set to the suffixed name before the record is passed to
                // deleteByStoredName below.
                if (record == null) {
                    record = VideoDao.findByStoredName(item.fileName + ".bk");
                    if (record != null) {
                        record.storedName = item.fileName + ".bk";
                    }
                }
                File mediaFile = new File(item.filePath);
                // Only files that deleteIfExists reports as removed raise deletedCount, so the
                // toast can show fewer than were selected.
                if (SafeBoxFiles.deleteIfExists(mediaFile)) {
                    deletedCount++;
                }
                // The row is removed whether or not the file deletion succeeded.
                if (record != null) {
                    VideoDao.deleteByStoredName(record);
                }
                // The bar follows the loop counter j, whether or not a file was removed, while the
                // text fields come from deletedCount.
                publishProgress(j);
            } catch (Exception e) {
            }
        }
        // One backup is scheduled for the whole batch after the loop, not one per item.
        SafeBoxBackup.scheduleBackup(VideoPrivateActivity.getContext(activity));
        return null;

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progressBar.setProgress(values[0]);
        // Integer percentage of deleted over selected: 2 of 3 gives 200 / 3 = 66%, truncated.
        percentText.setText((deletedCount * 100 / totalCount) + "%");
        percentNumberText.setText(Integer.toString(deletedCount));
        super.onProgressUpdate(values);
    }

    @Override
    protected void onCancelled() {
        // doInBackground checks isCancelled only on entry, so cancelling hides the dialog but does
        // not stop a loop already running.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onCancelled();
    }

    @Override
    protected void onPreExecute() {
        // onPreExecute runs on the UI thread before doInBackground, so the dialog is on screen
        // before any file is touched.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An empty adapter shows the description layout and the AddEditHelp view, hides the list
        // and, if mode was 1, sets mode 0 and hides the RestoreDeleteCancel view. A non-empty
        // adapter shows the list, with RestoreDeleteCancel visible only in mode 1 and AddEditHelp
        // only otherwise.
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
        // An empty message from the activity's handler is sent once the deletion and layout update
        // are done.
        VideoPrivateActivity.getHandler(activity).sendMessage(VideoPrivateActivity.getHandler(activity).obtainMessage());
        // The toast text is deletedCount followed by a space and the video_count_deleted string,
        // for example "4 " plus that string.
        if (activity2 != null && !activity2.isFinishing())
            Toast.makeText(activity2,
                    deletedCount
                            + " "
                            + activity.getResources().getString(
                            R.string.video_count_deleted), Toast.LENGTH_SHORT)
                    .show();
        super.onPostExecute(result);
    }

    final VideoPrivateActivity activity;
}
