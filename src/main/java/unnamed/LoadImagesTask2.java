/*
 * Finds the images behind one content URI or a list of them on a background thread, and fills the
 * activity's item list for selection. onPreExecute shows a non-cancelable searching dialog,
 * loadImages queries each URI newest first, and addImagesFromCursor publishes qualifying rows as
 * PrivateItems. onProgressUpdate appends each item on the UI thread. onPostExecute dismisses the
 * dialog, then either shows a no-photo dialog whose button finishes the activity or enables the
 * import button labelled with the count. The worker writes resultCount, and it is read only after
 * the worker ends.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.safebox.image.SendActionImageImportActivity;

import java.io.File;
import java.util.ArrayList;

public final class LoadImagesTask2 extends AsyncTask<Void, PrivateItem, Void> {
    /**
     * Each constructor sets exactly one of uri and uris. loadImages checks uri first.
     */
    private Uri uri = null;
    Dialog progressDialog;
    private ArrayList<Uri> uris = null;
    final SendActionImageImportActivity activity;
    /**
     * Counts published rows across every queried URI. When it is 0, onPostExecute shows the
     * no-photo dialog and disables the import button.
     */
    int resultCount = 0;

    @Override
    protected Void doInBackground(Void... params) {
        return loadImages();
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Created in onPreExecute, which AsyncTask runs before the background work.
        progressDialog.dismiss();
        if (resultCount == 0) {

            View main = View.inflate(activity.getApplicationContext(), R.layout.dialog_info_nocancle, null);
            TextView message = (TextView) main.findViewById(R.id.dialog_info_no_cancle_message);
            Button btnOK = (Button) main.findViewById(R.id.dialog_info_no_cancle_btnok);

            message.setText(activity.getString(R.string.image_no_photo));

            Dialog dialog = new Dialog(activity);
            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            dialog.setContentView(main);

            dialog.show();
            // The listener is attached after the dialog is shown. Its click finishes the activity,
            // then dismisses this dialog.
            btnOK.setOnClickListener(new DialogDismissClickListener3(this,
                    dialog));
        } else {
        	activity.adapter.notifyDataSetChanged();
        }
        // With five images found, the button reads the button_import string followed by " (5)".
        if (resultCount > 0) {
            activity.restoreButton.setEnabled(true);
            activity.restoreButton.setText(activity.getString(R.string.button_import) + " (" + resultCount + ")");
        } else {
            activity.restoreButton.setEnabled(false);
            activity.restoreButton.setText(activity.getString(R.string.button_import));
        }
    }

    @Override
    protected void onProgressUpdate(PrivateItem... values) {
        super.onProgressUpdate(values);
        // Runs on the UI thread, so the activity's list and adapter are changed only there.
        activity.items.add(values[0]);
        activity.adapter.notifyDataSetChanged();
    }

    public LoadImagesTask2(SendActionImageImportActivity photoActivity, Uri file) {
        this.activity = photoActivity;
        this.uri = file;
        this.uris = null;
    }

    /**
     * Each element is read as a Uri when loadImages iterates the list.
     */
    public LoadImagesTask2(SendActionImageImportActivity photoActivity, ArrayList files) {
        this.activity = photoActivity;
        this.uri = null;
        this.uris = files;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        View view = View.inflate(activity.getApplicationContext(), R.layout.dialog_progressbar, null);
        final TextView textViewHeader = (TextView) view.findViewById(R.id.tvTitle);
        progressDialog = new Dialog(activity);
        textViewHeader.setText(this.activity.getString(R.string.image_finding));
        progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        progressDialog.setContentView(view);
        // Back-key dismissal is disabled, so the dialog stays until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Always returns null; the outcome is reported only through resultCount and activity.items.
     * cursor2 is queried only for logging and is closed once logged.
     */
    private Void loadImages() {

        Cursor cursor = null;
        Cursor cursor2 = null;
        // Besides path, id and name, the orientation and mini-thumbnail columns are copied into
        // each PrivateItem.
        String[] project = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.ORIENTATION, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.MINI_THUMB_MAGIC};
        if (uri != null) {
            try {
                cursor = this.activity.getContentResolver().query(uri, project, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                BmsUtils.appendLog("SafeBox:ImageImport:LoadImageTask::cursor :" + cursor);
                cursor2 = this.activity.getContentResolver().query(MediaStore.Images.Media.INTERNAL_CONTENT_URI, project, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                if (cursor2 == null) {

                    BmsUtils.appendLog("SafeBox:ImageImport:LoadImageTask::cursor2 null return ;");
                } else {
                    BmsUtils.appendLog("SafeBox:ImageImport:LoadImageTask::cursor2 count : " + cursor2.getCount());
                    cursor2.close();
                }
                resultCount = 0;
                // A null or empty cursor ends the single-URI case with resultCount at 0.
                if (cursor == null) {
                    BmsUtils.appendLog("SafeBox:ImageImport:LoadImageTask::cursor null return ;");
                    return null;
                }
                // An empty cursor is closed here because addImagesFromCursor, which would
                // otherwise close it, is not called.
                if (cursor != null && cursor.getCount() == 0) {
                    resultCount = 0;
                    BmsUtils.appendLog("SafeBox:ImageImport:LoadImageTask:: not found image- return!!!!");
                    cursor.close();
                    return null;
                }
                if (cursor == null || cursor.getCount() == 0) {
                } else {
                    addImagesFromCursor(cursor);
                }
            } catch (Exception ex) {
                BmsUtils.appendLog("SafeBox:ImageImport:LoadImageTask::error :" + ex.getMessage());
                // On failure the cursor is closed only if it is still open, since
                // addImagesFromCursor may already have closed it.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        } else if (uris != null) {
            // Reset once before the loop, so counts add up across URIs: two rows from one and
            // three from another give 5.
            resultCount = 0;
            for (Uri uriValue : uris) {
                try {
                    cursor = this.activity.getContentResolver().query(uriValue, project, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                    BmsUtils.appendLog("SafeBox:ImageImport:LoadImageTask::cursor :" + cursor);
                    cursor2 = this.activity.getContentResolver().query(MediaStore.Images.Media.INTERNAL_CONTENT_URI, project, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                    if (cursor2 == null) {
                        BmsUtils.appendLog("SafeBox:ImageImport:LoadImageTask::cursor2 null return ;");
                    } else {
                        BmsUtils.appendLog("SafeBox:ImageImport:LoadImageTask::cursor2 count : " + cursor2.getCount());
                        cursor2.close();
                    }
                    if (cursor == null) {
                        BmsUtils.appendLog("SafeBox:ImageImport:LoadImageTask::cursor null return ;");
                        // A URI that yields no cursor is skipped, and the remaining URIs are still
                        // queried.
                        continue;
                    }
                    if (cursor != null && cursor.getCount() == 0) {
                        BmsUtils.appendLog("SafeBox:ImageImport:LoadImageTask:: not found image- return!!!!");
                        cursor.close();
                        continue;
                    }
                    if (cursor == null || cursor.getCount() == 0) {
                    } else {
                        addImagesFromCursor(cursor);
                    }
                } catch (Exception ex) {
                    // A failing URI is logged and skipped, and the loop continues with the next
                    // one.
                    BmsUtils.appendLog("SafeBox:ImageImport:LoadImageTask::error :" + ex.getMessage());
                }
            }
        } else {
            // With neither uri nor uris set nothing is queried, and resultCount stays at its
            // initial 0.
            return null;
        }
        return null;
    }

    /**
     * Closes the given cursor once all rows are read, including when it has no rows.
     */
    private void addImagesFromCursor(Cursor cursor) {
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // The orientation column index is looked up once, while the other columns are
                // looked up for each row.
                int orientColumn = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
                do {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    // Rows whose parent folder is not writable are neither listed nor counted. The
                    // import later deletes each source file after encrypting it.
                    if (StorageHelper.canWriteTo(new File(path).getParentFile())) {
                        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                        String display = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                        int orientation = cursor.getInt(orientColumn);
                        int miniThumb = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.MINI_THUMB_MAGIC));
                        // The thumbnail path is looked up per row by media id and stored with the
                        // item.
                        String thumbPath = SendActionImageImportActivity.getThumbnailPath(activity, id) ;
                        PrivateItem item = new PrivateItem(id, display, path, thumbPath, true, 0, orientation, miniThumb);
                        resultCount++;
                        // Each row reaches the adapter's list on the UI thread, which refreshes
                        // the adapter while loading.
                        publishProgress(item);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }
}
