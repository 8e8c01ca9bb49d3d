/*
 * Lets the user pick device images to import into the safe box, reusing the safe box grid layout.
 * onCreate hides the delete button and the add/edit/help bar, relabels the restore button as the
 * import button and starts a GalleryQueryTask, which onDestroy cancels if it has not finished.
 * Thumbnails go through loadThumbnail, which ties each ImageView to its ThumbnailLoadTask through
 * a WeakTaskDrawable, so reusing a view for another path cancels the stale load. Decoded bitmaps
 * are kept in an LruCache sized at a fifth of the heap limit. viewState 1 shows imageAdapter in
 * two columns, and back from viewState 2 restores that.
 */
package com.braverex.safebox.image;

import com.braverex.mobile.bms.batman.R;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.util.LruCache;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braverex.safebox.video.BaseActivity;

import java.util.ArrayList;

import unnamed.AlbumData;
import unnamed.BitmapLruCache;
import unnamed.BackClickListener2;
import unnamed.ImportClickListener2;
import unnamed.CloseClickListener2;
import unnamed.ItemSelectListener;
import unnamed.AlbumAdapter;
import unnamed.AlbumHolder;
import unnamed.WeakTaskDrawable;
import unnamed.ThumbnailLoadTask;
import unnamed.ImageGridAdapter;
import unnamed.ImageViewHolder;
import unnamed.GalleryQueryTask;
import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.AppPrefs;
import unnamed.StorageVolume2;
import unnamed.StorageHelper;
import unnamed.DrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringIds;

public class ImagePrivateImportActivity extends BaseActivity {

    /**
     * Set from the is_call_from_activity extra at the end of onCreate and read by other classes
     * through isFromActivity.
     */
    private boolean fromActivity;
    public int itemCount;
    public ArrayList<AlbumData> imageList = new ArrayList<AlbumData>();
    public ImageViewHolder selectionHelper;
    public AlbumHolder albumAdapter;
    private GridView gridView;
    public int pageCount;
    public ImageGridAdapter itemAdapter;
    public AlbumAdapter imageAdapter;
    private LruCache<String, Bitmap> thumbCache;
    /**
     * 1 means the grid shows imageAdapter; onKeyDown returns from 2 to 1 on back.
     */
    public int viewState = 1;
    public StorageVolume2 externalStorage;
    public StorageVolume2 internalStorage;
    /**
     * Kept so onDestroy can cancel it if it has not finished.
     */
    GalleryQueryTask scanTask;
    public Animation flyInAnim;
    public AppPrefs settings;
    AppPrefs prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_main_notice_gridview_not_home);

        settings = AppPrefs.getInstance(this);
        // Khoi tao cac adapter dung chung cho activity
        imageAdapter = new AlbumAdapter(this, this);
        itemAdapter = new ImageGridAdapter(this, this);

        flyInAnim = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.flyin);

        internalStorage = StorageHelper.getStorageByName(
                getApplicationContext(),
                "internal_SDCard");
        externalStorage = StorageHelper.getStorageByName(
                getApplicationContext(),
                "external_SDCard");
        prefs = AppPrefs.getInstance(this);
        // Lay bo nho danh cho anh
        final int memClass = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Su dung 1/5 bo nho chia se khi khoi tao
        final int cacheSize = memClass / 5;
        // Same sizing as the private image screen: maxMemory in bytes divided by 1024 gives
        // kilobytes, then a fifth of that, so a 256 MB limit yields 52428.
        thumbCache = new BitmapLruCache(this, cacheSize);

        TextView tvTitle = (TextView) findViewById(ViewIds.tv_banner_bms_notice_title);
        tvTitle.setText(getString(R.string.image_loading));

        ImageView iv_banner = (ImageView) findViewById(ViewIds.iv_banner_bms_notice_bg_title);
        iv_banner.setBackgroundResource(R.drawable.bg_safe_box_image_video_title);

        ImageButton back_btn_banner = (ImageButton) findViewById(ViewIds.ib_banner_bms_notice_back);
        back_btn_banner.setOnClickListener(new BackClickListener2(this));
        LinearLayout addEditHelpLayout = (LinearLayout) findViewById(R.id.ll_layout_add_edit_help);
        // This screen only selects and imports, so the add/edit/help bar and the delete button are
        // hidden and the action bar is always shown.
        addEditHelpLayout.setVisibility(LinearLayout.GONE);

        LinearLayout restoreDeleteLayout = (LinearLayout) findViewById(ViewIds.ll_layout_restore_delete_cancel);
        restoreDeleteLayout.setVisibility(LinearLayout.VISIBLE);

        Button delBtn = (Button) findViewById(ViewIds.b_layout_restore_delete_cancel_delete);
        delBtn.setVisibility(Button.GONE);

        // The restore button is reused as the import button and is also handed to
        // ItemSelectListener below.
        Button importBtn = (Button) findViewById(ViewIds.b_layout_restore_delete_cancel_restore);
        importBtn.setText(getString(R.string.button_import));
        importBtn.setOnClickListener(new ImportClickListener2(this));

        Button cancelButton = (Button) findViewById(ViewIds.b_layout_restore_delete_cancel_cancel);
        cancelButton.setOnClickListener(new CloseClickListener2(this));

        // Thiet lap GridView
        gridView = (GridView) findViewById(R.id.gv_layout_main_gridview_content);
        gridView.setSmoothScrollbarEnabled(true);
        gridView.setNumColumns(2);
        gridView.setAnimation(flyInAnim);
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new ItemSelectListener(this,
                importBtn));

        // Task cho query lay thong tin anh tren may
        scanTask = new GalleryQueryTask(this, (byte) 0);
        scanTask.execute();
        fromActivity = getIntent().getBooleanExtra(
                "is_call_from_activity", false);
    }

    protected void onResume() {
        super.onResume();
        // The login check runs after super.onResume on every resume.
        BmsUtils.finishIfNotLoggedIn(this);
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // cancel(true) also interrupts the worker thread if the query is still running.
        if (scanTask.getStatus() != AsyncTask.Status.FINISHED) {
            scanTask.cancel(true);
        }
        super.onDestroy();
    }

    public static GridView getGridView(ImagePrivateImportActivity activity) {
        return activity.gridView;
    }

    /**
     * Static bridge to the private MediaStore lookup for helper classes.
     */
    public static String getThumbnailPath(ImagePrivateImportActivity activity,
            long imageId) {
        return activity.queryThumbnailPath(imageId);
    }

    public static boolean isFromActivity(ImagePrivateImportActivity activity) {
        return activity.fromActivity;
    }

    public static ThumbnailLoadTask getLoaderTask(ImageView imageView) {
        return findLoaderTask(imageView);
    }

    /**
     * Builds the selection string straight from the numeric id and "1", the value of MediaStore's
     * MINI_KIND, and reads the DATA column of the first matching row. It returns null when the
     * cursor is null, no row matches or any exception is thrown.
     */
    private String queryThumbnailPath(long imageId) {
        String MINI_KIND = "1";
        try {
            String mSelection = MediaStore.Images.Thumbnails.IMAGE_ID + " = "
                    + imageId + " AND " + MediaStore.Images.Thumbnails.KIND
                    + " = " + MINI_KIND;

            Cursor thumbCursor = getContentResolver().query(
                    MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, null,
                    mSelection, null, null);

            if (thumbCursor != null && thumbCursor.moveToFirst()) {
                String thumbPath = thumbCursor
                        .getString(thumbCursor
                                .getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA));

                thumbCursor.close();
                return thumbPath;
            }

            if (thumbCursor != null) {
                thumbCursor.close();
            }
            return null;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Rotates around the origin; createBitmap sizes the output to the rotated bounds, so a 640x480
     * image turned 90 degrees comes back 480x640, and filtering smooths the result.
     */
    public static Bitmap rotateBitmap(Bitmap original, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedBitmap = Bitmap.createBitmap(original, 0, 0,
                original.getWidth(), original.getHeight(), matrix, true);
        return rotatedBitmap;
    }

    /**
     * Stores a bitmap only when the key is absent, so the first bitmap cached for a key is kept.
     */
    public final void cacheBitmap(String key, Bitmap value) {
        if (getCachedBitmap(key) == null) {
            thumbCache.put(key, value);
        }
    }

    public final Bitmap getCachedBitmap(String key) {
        return thumbCache.get(key);
    }

    /**
     * If the view already has a task for the same path, no new load starts. A task for another
     * path, or one with a null path, is cancelled. The new task is bound to the view through the
     * WeakTaskDrawable before execute, so the next call for this view can find it. The arguments
     * reach the task in the order path, orientation, id.
     */
    public final void loadThumbnail(String path, String orientation,
            String ImageId, ImageView iv) {
        boolean cancelPotentialWork = true;

        // Kiem tra su thay doi cua hinh anh do tao thumbnail
        ThumbnailLoadTask workerTask = findLoaderTask(iv);
        if (workerTask != null) {
            final String bitmapData = workerTask.path;
            if ((bitmapData == null) || (!bitmapData.equals(path))) {
                workerTask.cancel(true);
            } else {

                // Neu hinh anh khong thay doi, khong can load bitmap tu
                // threadpool
                cancelPotentialWork = false;
            }
        }

        // Neu can tao luong worker thread de load bitmap moi
        if (cancelPotentialWork) {
            final ThumbnailLoadTask loader = new ThumbnailLoadTask(this, iv);
            final WeakTaskDrawable downloadedDrawable = new WeakTaskDrawable(
                    loader);
            iv.setImageDrawable(downloadedDrawable);
            loader.execute(path, orientation, ImageId);
        }
    }

    /**
     * Returns null when the view is null, its drawable is not a WeakTaskDrawable, or taskRef.get()
     * gives null.
     */
    private static ThumbnailLoadTask findLoaderTask(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof WeakTaskDrawable) {
                final WeakTaskDrawable downloadedDrawable = (WeakTaskDrawable) drawable;
                return downloadedDrawable.taskRef.get();
            }
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key and never calls super.onKeyDown; back either closes the
        // screen or, from viewState 2, puts imageAdapter back in two columns.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            if (this.viewState == 1) {
                finish();

            } else if (this.viewState == 2) {
                imageAdapter.notifyDataSetChanged();
                gridView.setNumColumns(2);
                this.gridView.setAdapter(imageAdapter);
                this.viewState = 1;
            }
        }
        if (keyCode == android.view.KeyEvent.KEYCODE_HOME) {
            Intent mIntent = new Intent(Intent.ACTION_MAIN);
            mIntent.addCategory(Intent.CATEGORY_HOME);
            this.startActivity(mIntent);
            this.finish();
        }
        return false;
    }

}
