/*
 * Handles images shared to the app with a single or multiple send intent and shows them in a
 * three-column grid so the user can import them or cancel. onCreate builds the screen, sizes a
 * thumbnail memory cache, and starts a LoadImagesTask2 with the shared URI or URI list. The
 * adapter, the load task and the listeners all get this activity, and the public fields and static
 * accessors give them the cache, the thumbnail path lookup and the task behind an image view. The
 * load task is cancelled in onDestroy if it has not finished.
 */
package com.braverex.safebox.image;

import com.braverex.mobile.bms.batman.R;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.util.LruCache;
import android.view.KeyEvent;
import android.view.View;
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

import unnamed.BitmapLruCache2;
import unnamed.ImportClickListener3;
import unnamed.CloseClickListener3;
import unnamed.ItemSelectListener2;
import unnamed.AsyncDrawable;
import unnamed.ThumbnailLoadTask2;
import unnamed.ImageAdapter;
import unnamed.ImageItemHolder;
import unnamed.LoadImagesTask2;
import unnamed.AppIdStore;
import unnamed.AppPrefs;
import unnamed.PrivateItem;
import unnamed.AppPrefs;
import unnamed.StorageVolume2;
import unnamed.StorageHelper;
import unnamed.DrawableIds4;
import unnamed.ViewIds5;
import unnamed.ResourceIds8;

public class SendActionImageImportActivity extends BaseActivity {
    /**
     * Public so the helper classes built with this activity can reach it; nothing in this class
     * adds to it.
     */
    public ArrayList<PrivateItem> items = new ArrayList<PrivateItem>();

    private GridView gridView;

    public StorageVolume2 internalStorage;
    public StorageVolume2 externalStorage;
    /**
     * Replaced in onCreate by a String built from what AppIdStore.loadAppId returns.
     */
    public String key = "";
    public ImageItemHolder imageLoader;
    public Button restoreButton;
    public AppPrefs prefs;

    /**
     * Holds the same AppPrefs.getInstance result as prefs, fetched a second time in onCreate.
     */
    AppPrefs preferences;
    public ImageAdapter adapter;
    /**
     * Private; the load and adapter classes reach it through getCache and getBitmap.
     */
    private LruCache<String, Bitmap> thumbnailCache;
    Animation flyInAnimation;
    /**
     * Stays null when the intent is neither send action, and onDestroy checks for that.
     */
    LoadImagesTask2 loadTask;
    public boolean finished = false;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_notice_gridview_not_home);
        prefs = AppPrefs.getInstance(this);
        adapter = new ImageAdapter(this, this);
        flyInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.flyin);

        internalStorage = StorageHelper
                .getStorageByName(getApplicationContext(),
                        "internal_SDCard");
        externalStorage = StorageHelper
                .getStorageByName(getApplicationContext(),
                        "external_SDCard");
        preferences = AppPrefs.getInstance(SendActionImageImportActivity.this);
        key = new String(AppIdStore.loadAppId(this));
        // -- Set up GUI
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 5;
        thumbnailCache = new BitmapLruCache2(
                SendActionImageImportActivity.this, cacheSize);

        ((TextView) findViewById(R.id.tv_banner_bms_notice_title))
                .setText(getString(R.string.image_move_into_private_picture));
        ((ImageView) findViewById(R.id.iv_banner_bms_notice_bg_title))
                .setBackgroundResource(DrawableIds4.bg_safe_box_image_video_title);
        ((ImageButton) findViewById(R.id.ib_banner_bms_notice_back))
                .setVisibility(View.INVISIBLE);
        LinearLayout layoutHelp = ((LinearLayout) findViewById(R.id.ll_layout_add_edit_help));
        layoutHelp.setVisibility(View.GONE);

        LinearLayout layout = ((LinearLayout) findViewById(R.id.ll_layout_restore_delete_cancel));
        layout.setVisibility(View.VISIBLE);
        ((Button) findViewById(R.id.b_layout_restore_delete_cancel_delete))
                .setVisibility(View.GONE);

        restoreButton = ((Button) findViewById(R.id.b_layout_restore_delete_cancel_restore));
        restoreButton
                .setOnClickListener(new ImportClickListener3(
                        SendActionImageImportActivity.this));
        Button cancelButton = ((Button) findViewById(R.id.b_layout_restore_delete_cancel_cancel));
        cancelButton.setOnClickListener(new CloseClickListener3(
                SendActionImageImportActivity.this));

        gridView = (GridView) findViewById(R.id.gv_layout_main_gridview_content);
        gridView.setSmoothScrollbarEnabled(true);
        gridView.setNumColumns(3);
        // The fly-in animation is attached here and plays when the grid is first laid out.
        gridView.setAnimation(flyInAnimation);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ItemSelectListener2(this));

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // A send with no MIME type, or any other action, starts no load, and the grid stays empty.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            // A send with no extras yields a null uri here.
            Uri imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
            // LoadImagesTask2 takes either one Uri or a list, so the single and multiple cases
            // share the same task type.
            loadTask = new LoadImagesTask2(SendActionImageImportActivity.this,
                    imageUri);
            loadTask.execute();
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            // Without an EXTRA_STREAM extra this list is null and is passed on as null.
            ArrayList<Uri> imageUris = intent
                    .getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            loadTask = new LoadImagesTask2(SendActionImageImportActivity.this,
                    imageUris);
            loadTask.execute();
        }
    }

    /**
     * Returns the raw LruCache type; together with the other static accessors it lets outside
     * classes reach private members.
     */
    public static LruCache getCache(SendActionImageImportActivity act) {
        return act.thumbnailCache;
    }

    public static String getThumbnailPath(SendActionImageImportActivity act,
                                          long id) {
        return act.queryThumbnailPath(id);
    }

    public static ThumbnailLoadTask2 getImageTask(ImageView im) {
        return getTaskFromView(im);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Opens the launcher and closes this screen; it still returns false, so the key event is
        // not marked as handled.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(homeIntent);
            finish();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {

        // cancel(true) also interrupts the worker thread; a task that has already finished is left
        // alone.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Asks MediaStore for the mini thumbnail row of an image and returns its DATA path. For id 42
     * the selection reads "image_id = 42 AND kind = 1". It returns null when the resolver gives no
     * cursor, when no row matches, or when any exception is thrown, because the catch swallows
     * everything.
     */
    private String queryThumbnailPath(long id) {
        try {
            // mini thumbnail of the given image
            Cursor thumbCursor = this.getContentResolver().query(
                    MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Images.Thumbnails.IMAGE_ID + " = " + id + " AND "
                            + MediaStore.Images.Thumbnails.KIND + " = "
                            + MediaStore.Images.Thumbnails.MINI_KIND, null,
                    null);
            if (thumbCursor == null) {
                return null;
            }

            if (thumbCursor.moveToFirst()) {
                String name = thumbCursor
                        .getString(thumbCursor
                                .getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                // close the cursor as it is not closed automatically
                thumbCursor.close();
                return name;
            }
            // Closes the cursor on the no-match path as well, since only the match branch closed
            // it before returning.
            thumbCursor.close();
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Reads from the same cache that getCache hands to outside classes.
     */
    public final Bitmap getBitmap(String key) {
        return thumbnailCache.get(key);
    }

    /**
     * Returns the load task linked to the view's current drawable through AsyncDrawable.taskRef.
     * It returns null for a null view or any other drawable type, and it can also return null if
     * the reference yields nothing.
     */
    public static ThumbnailLoadTask2 getTaskFromView(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.taskRef.get();
            }
        }
        return null;
    }

    /**
     * Rotates the whole bitmap about its origin with filtering on, and returns the new bitmap that
     * createBitmap builds. A 90-degree turn of a 200x100 bitmap gives a 100x200 result.
     */
    public static Bitmap rotateBitmap(Bitmap rotatingBitmap, float rotationAngle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationAngle);
        return Bitmap.createBitmap(rotatingBitmap, 0, 0,
                rotatingBitmap.getWidth(), rotatingBitmap.getHeight(), matrix,
                true);
    }

}
