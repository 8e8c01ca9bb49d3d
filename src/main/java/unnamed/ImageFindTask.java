/*
 * Shows an uncancelable progress dialog while, in the background, it looks up a thumbnail path for
 * each image id of the album at activity.pageCount. Each id adds one entry to imagePaths. When
 * done, it dismisses the dialog, switches the activity's grid to three columns with the item
 * adapter and fly-in animation, and sets viewState to 2.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.braverex.safebox.image.ImagePrivateImportActivity;

import java.io.File;

public final class ImageFindTask extends AsyncTask<Void, Void, Void> {
    Dialog progressDialog;
    final ImagePrivateImportActivity activity;

    ImageFindTask(ImagePrivateImportActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored.
     */
    ImageFindTask(ImagePrivateImportActivity activity, byte b) {
        this(activity);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        View view = View.inflate(activity.getApplicationContext(), R.layout.dialog_progressbar, null);
        TextView textView = (TextView) view.findViewById(R.id.tvTitle);
        this.progressDialog = new Dialog(activity);
        textView.setText(activity.getString(R.string.image_finding));
        this.progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        this.progressDialog.setContentView(view);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    @Override
    protected final Void doInBackground(Void[] params) {
        // imagePaths gains exactly one entry per imageIds entry. The entry is null when no
        // thumbnail path exists or the file is missing, so index i stays aligned with the other
        // per-album lists that ImageGridAdapter reads by position.
        for (int i = 0; i < activity.imageList.get(activity.pageCount).imageIds.size(); i++) {
            String thumbnailPath = ImagePrivateImportActivity.getThumbnailPath(activity, activity.imageList.get(activity.pageCount).imageIds.get(i).intValue());
            if (thumbnailPath != null) {
                if (new File(thumbnailPath).exists()) {
                    activity.imageList.get(activity.pageCount).imagePaths.add(thumbnailPath);
                } else {
                    activity.imageList.get(activity.pageCount).imagePaths.add(null);
                }
            } else {
                activity.imageList.get(activity.pageCount).imagePaths.add(null);
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        this.progressDialog.dismiss();
        // Runs on the UI thread only after the background loop has filled imagePaths, so the
        // adapter set below can read it.
        ImagePrivateImportActivity.getGridView(activity).setNumColumns(3);
        ImagePrivateImportActivity.getGridView(activity).setAnimation(activity.flyInAnim);
        ImagePrivateImportActivity.getGridView(activity).setAdapter(activity.itemAdapter);
        activity.viewState = 2;
    }
}
