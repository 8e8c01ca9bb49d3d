/*
 * Scans the external image store in the background, newest first, and groups the images whose
 * folder is writable into one AlbumData per bucket. Each time a new album appears, a progress
 * update refreshes the activity's adapter. onPostExecute, on the UI thread, appends all albums to
 * the activity's imageList. count tracks the rows read. If it stays zero, because the query
 * returned nothing or threw, a dialog shows the image_no_photo message and its button closes the
 * activity.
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

import com.braverex.safebox.image.ImagePrivateImportActivity;

import java.io.File;
import java.util.ArrayList;

public final class GalleryQueryTask extends AsyncTask<Void, Void, Void> {
    /**
     * Counts every row read, before the writability filter, so it can be nonzero even when no
     * album was built; any exception resets it to zero.
     */
    int count;
    final ImagePrivateImportActivity activity;
    /**
     * Filled only on the background thread and handed to the activity in onPostExecute.
     */
    private final ArrayList<AlbumData> albums = new ArrayList<AlbumData>();

    GalleryQueryTask(ImagePrivateImportActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this only delegates to the one-argument constructor.
     */
    public GalleryQueryTask(ImagePrivateImportActivity activity, byte b) {
        this(activity);
    }

    @Override
    protected final Void doInBackground(Void[] params) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = null;
        String[] projection = {"_id", "bucket_id", "_data", "bucket_display_name", "orientation", "_display_name", "mini_thumb_magic"};
        try {
            this.count = 0;
            // Sorting by date_added DESC makes albums appear in the order of their newest image.
            cursor = activity.getContentResolver().query(uri, projection, null, null, "date_added DESC");
            if (cursor != null && cursor.getCount() != 0) {
                // bucketIds is kept parallel to albums, so an index in one is the
                // album index in the other.
                ArrayList bucketIds = new ArrayList();
                cursor.moveToFirst();
                int orientationIndex = cursor.getColumnIndex("orientation");
                int bucketIdIndex = cursor.getColumnIndex("bucket_id");
                int bucketNameIndex = cursor.getColumnIndex("bucket_display_name");
                do {
                    this.count++;
                    int imageId = cursor.getInt(cursor.getColumnIndex("_id"));
                    String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                    String dataPath = cursor.getString(cursor.getColumnIndex("_data"));
                    // Images whose parent folder StorageHelper reports as not writable are
                    // skipped, although they were already counted.
                    if (StorageHelper.canWriteTo(new File(dataPath).getParentFile())) {
                        int orientation = cursor.getInt(orientationIndex);
                        int thumbMagic = cursor.getInt(cursor.getColumnIndex("mini_thumb_magic"));
                        PrivateItem privateItem = new PrivateItem(imageId, displayName, dataPath, null, false, 8, orientation, thumbMagic);
                        AlbumData albumData = new AlbumData();
                        albumData.path = cursor.getString(bucketIdIndex);
                        // A bucket seen for the first time starts a new album from this row, and
                        // later rows of the same bucket go to the else branch. For example, rows
                        // from buckets A, B, A give albums [A, B], with A holding two images.
                        if (!bucketIds.contains(albumData.path)) {
                            albumData.name = cursor.getString(bucketNameIndex);
                            albumData.index = orientation;
                            albumData.imageIds.add(Integer.valueOf(imageId));
                            albumData.imageUris.add(dataPath);
                            albumData.itemIds.add(Integer.valueOf(orientation));
                            albumData.imageItems.add(privateItem);
                            albums.add(albumData);
                            bucketIds.add(albumData.path);
                            // Progress is published only when a new album appears; the albums
                            // reach the adapter's list on the UI thread in onPostExecute.
                            publishProgress(new Void[0]);
                        } else {
                            // indexOf finds the matching album because bucketIds and albums are
                            // always appended together; the lookup is repeated for each of the
                            // four lists.
                            albums.get(bucketIds.indexOf(albumData.path)).imageItems.add(privateItem);
                            albums.get(bucketIds.indexOf(albumData.path)).imageUris.add(dataPath);
                            albums.get(bucketIds.indexOf(albumData.path)).imageIds.add(Integer.valueOf(imageId));
                            albums.get(bucketIds.indexOf(albumData.path)).itemIds.add(Integer.valueOf(orientation));
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure mid-scan makes onPostExecute show the no-photo dialog, though the albums
            // built so far are still added.
            this.count = 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.imageList.addAll(albums);
        if (this.count == 0) {
            View view = View.inflate(activity.getApplicationContext(), R.layout.dialog_info_nocancle, null);
            TextView textView = (TextView) view.findViewById(R.id.dialog_info_no_cancle_message);
            Button button = (Button) view.findViewById(R.id.dialog_info_no_cancle_btnok);
            textView.setText(activity.getString(R.string.image_no_photo));
            Dialog dialog = new Dialog(activity);
            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            dialog.setContentView(view);
            dialog.show();
            // The listener receives this task so it can finish the activity; the adapter is not
            // notified on this path.
            button.setOnClickListener(new DismissClickListener(this, dialog));
            return;
        }
        activity.imageAdapter.notifyDataSetChanged();
    }

    @Override
    protected final void onProgressUpdate(Void[] values) {
        super.onProgressUpdate(values);
        activity.imageAdapter.notifyDataSetChanged();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
