/*
 * Deletes a list of private image entries in the background while a horizontal progress dialog
 * counts them. deleteFiles removes each stored file, its thumbnail and its database record,
 * publishing the running count as it goes. onPostExecute then leaves edit mode and shows either
 * the empty description or the grid. It toasts the count, clears the activity's image lists and
 * starts a new LoadImagesTask, with the album grid back in two columns.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.braverex.safebox.image.ImagePrivateActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DeleteImagesTask extends AsyncTask<Void, Integer, Void> {

    /**
     * Incremented only for entries processed without an exception. It drives the progress bar and
     * the final toast.
     */
    private int deletedCount;

    private ProgressDialog progressDialog;

    /**
     * Used only for the final toast, which is skipped if the referenced activity is gone or
     * finishing.
     */
    private WeakReference<Activity> activityRef;

    private String loadingMessage;

    private Resources resources;

    ArrayList<PrivateFileEntry> files;
    
    final ImagePrivateActivity activity;
    
    /**
     * activity2 supplies the resources, the dialog's context and the toast target; the callers
     * shown pass the same activity for both parameters.
     */
    public DeleteImagesTask(ImagePrivateActivity activity, Activity activity2, ArrayList list) {
        this.activity = activity;
        files = list;
        activityRef = new WeakReference<Activity>(activity2);
        resources = activity2.getResources();
        deletedCount = 0;
        loadingMessage = resources.getString(R.string.image_delete_loading);
        progressDialog = new ProgressDialog(activity2);
        progressDialog.setMessage(loadingMessage);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progress_dialog_style));
        // The maximum equals the number of entries, so progress equals deletedCount. For example,
        // with 5 entries the bar reads 3 of 5 after the third.
        progressDialog.setMax(list.size());
        progressDialog.setProgress(0);
        progressDialog.setCancelable(true);
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return deleteFiles();
    }

    @Override
    protected final void onPostExecute(Void result) {
        // The dialog is closed only if it is still showing.
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ImagePrivateActivity.getRestoreButton(activity).setEnabled(false);
        ImagePrivateActivity.getDeleteButton(activity).setEnabled(false);
        ImagePrivateActivity.getRestoreButton(activity).setText(activity.getResources().getString(R.string.button_restore));
        ImagePrivateActivity.setEditMode(activity, 0);
        // When itemAdapter is empty, the description and add/edit help are shown and the grid is
        // hidden; otherwise the grid is shown and the description hidden.
        if (activity.itemAdapter.isEmpty()) {
            ImagePrivateActivity.getDescriptionLayout(activity).setVisibility(View.VISIBLE);
            ImagePrivateActivity.getGridView(activity).setVisibility(View.GONE);
            if (ImagePrivateActivity.getEditMode(activity) == 1) {
                ImagePrivateActivity.setEditMode(activity, 0);
                ImagePrivateActivity.getRestoreDeleteLayout(activity).setVisibility(View.GONE);
            }
            ImagePrivateActivity.getAddEditHelpLayout(activity).setVisibility(View.VISIBLE);
        } else {
            if (ImagePrivateActivity.getEditMode(activity) == 1) {
                ImagePrivateActivity.getRestoreDeleteLayout(activity).setVisibility(View.VISIBLE);
                ImagePrivateActivity.getAddEditHelpLayout(activity).setVisibility(View.GONE);
            } else {
                ImagePrivateActivity.getRestoreDeleteLayout(activity).setVisibility(View.GONE);
                ImagePrivateActivity.getAddEditHelpLayout(activity).setVisibility(View.VISIBLE);
            }
            ImagePrivateActivity.getDescriptionLayout(activity).setVisibility(View.GONE);
            ImagePrivateActivity.getGridView(activity).setVisibility(View.VISIBLE);
        }
        activity.itemAdapter.notifyDataSetChanged();
        Activity currentActivity = activityRef.get();
        if (currentActivity != null && !currentActivity.isFinishing()) {
            // The text is the count followed by a space and the deleted-count string, for example
            // "3 " plus that string.
            Toast.makeText(activityRef.get(), deletedCount + " " + activity.getResources().getString(R.string.image_count_deleted), Toast.LENGTH_SHORT).show();
        }
        // Both lists and the grid adapter are cleared before the reload, so the grid shows no
        // stale albums while LoadImagesTask runs.
        ImagePrivateActivity.getImageList(activity).clear();
        activity.selectedImages.clear();
        ImagePrivateActivity.getGridView(activity).setAdapter(null);
        activity.loadTask = new LoadImagesTask(activity);
        activity.loadTask.execute();
        // pageState 1 is the album level in GalleryItemClickListener, matching the two-column
        // gridAdapter set below.
        activity.pageState = 1;
        ImagePrivateActivity.getGridView(activity).setNumColumns(2);
        ImagePrivateActivity.getGridView(activity).setAdapter(activity.gridAdapter);
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
        // values[0] is the running deletedCount passed to publishProgress.
        progressDialog.setProgress(values[0]);
        super.onProgressUpdate(values);
    }

    @Override
    protected final void onPreExecute() {
        if((progressDialog !=  null) && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected final void onCancelled() {
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onCancelled();
    }

    private Void deleteFiles() {
        // Cancellation is checked only once, before the loop; it does not stop a loop already
        // running.
        if (isCancelled()) {
            return null;
        }
        int size = files.size();
        // Called before the static ImageDatabase lookups below; its return value is not kept.
        ImageDatabase.getInstance(activity.getApplicationContext());
        for (int i = 0; i < size; i++) {
            // Walks the list from last to first; for size 3, j takes the values 2, 1 and 0.
            int j  = (size - 1) - i;
            try {
                PrivateFileEntry selectedFile = files.get(j);
                ImageRecord record = ImageDatabase.getImageByName(selectedFile.key);
                if (record == null) {
                    // Falls back to the key with ".bk" appended when the plain key has no record.
                    record = ImageDatabase.getImageByName(selectedFile.key + ".bk");
                }
                // The thumbnail is removed only when deleteIfExists reports that the stored file
                // was deleted.
                if (SafeBoxFiles.deleteIfExists(new File(selectedFile.filePath))) {
                    // If both lookups return null, there is no thumbnail path to remove.
                    if (record != null) {
                        File nomediaFile = new File(record.thumbPath);
                        if(nomediaFile.exists()) { 
                            nomediaFile.delete();
                        }
                    }
                }
                // The database record is removed even when the file deletion did not succeed.
                if (record != null) {
                    ImageDatabase.deleteImage(record);
                }
                deletedCount = deletedCount + 1;
                publishProgress(deletedCount);
            } catch (Exception e) {
            }
        }
        // Runs after the loop whether or not some entries failed.
        SafeBoxBackup.startJob5(activity.appContext);
        return null;
    }

}
