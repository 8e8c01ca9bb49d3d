/*
 * Shows the safe box's hidden images in a two-column grid with an edit mode for restoring or
 * deleting selections. onCreate wires the back, restore, delete and cancel buttons and the grid to
 * listener objects that each get this activity, sizes a thumbnail cache and starts a
 * LoadImagesTask. The static accessors give those helpers reach into the private views and state.
 * pageState (1 or 2) decides what back does, and editMode (0 or 1) decides which button bar is
 * shown. Importing goes through ImagePrivateImportActivity with request code 0, and onResume reads
 * the returned count to decide whether to clear and reload the list.
 */
package com.braverex.safebox.image;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.LruCache;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.SafeBoxFiles;
import unnamed.PrivateFileEntry;
import unnamed.AlbumData;
import unnamed.BitmapCache;
import unnamed.PrivateImageActionListener;
import unnamed.RestoreSelectedListener;
import unnamed.DeleteConfirmListener;
import unnamed.GridModeToggleListener;
import unnamed.GalleryItemClickListener;
import unnamed.AlbumGridAdapter;
import unnamed.AlbumViewHolder;
import unnamed.PrivateImageAdapter;
import unnamed.PrivateImageHolder;
import unnamed.LoadImagesTask;
import unnamed.AppIdStore;
import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.AppPrefs;
import unnamed.StorageVolume2;
import unnamed.StorageHelper;
import unnamed.DrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringIds;

public class ImagePrivateActivity extends Activity {
    
    public int count;
    public AlbumViewHolder listAdapter;
    public PrivateImageAdapter itemAdapter;
    public AlbumGridAdapter gridAdapter;
    public PrivateImageHolder dataHelper;
    public int selectedCount;
    public AppPrefs configHelper;
    public Animation animation;
    
    /**
     * Static setter for the helper classes; it returns the value it stored so a caller can use the
     * assignment in an expression.
     */
    public static int setEditMode(ImagePrivateActivity activity, int i) {
        activity.editMode = i;
        return i;
    }

    /**
     * Exposes the private navigateBack, so other classes get the same page-aware behaviour as
     * onBackPressed.
     */
    public static void goBack(ImagePrivateActivity activity) {
        activity.navigateBack();
    }

    // Tra lai danh sachs
    public static ArrayList<PrivateFileEntry> getImageList(ImagePrivateActivity activity) {
        // Returns the activity's own list, not a copy, so a caller sees the clear() that onResume
        // does before a reload.
        return activity.imageList;
    }

    // Cho biet trang thai cua cac anh
    public static int getEditMode(ImagePrivateActivity activity) {
        // 0 is the normal view and 1 is the edit view, as set by onClickEdit.
        return activity.editMode;
    }

    /**
     * Gives helper classes the two button bars whose visibility onClickEdit swaps.
     */
    public static LinearLayout getAddEditHelpLayout(
            ImagePrivateActivity activity) {
        return activity.addEditHelpLayout;
    }

    public static LinearLayout getRestoreDeleteLayout(
            ImagePrivateActivity activity) {
        return activity.restoreDeleteLayout;
    }

    public static GridView getGridView(ImagePrivateActivity activity) {
        return activity.gridView;
    }

    public static Button getRestoreButton(ImagePrivateActivity activity) {
        return activity.restoreButton;
    }

    public static Button getDeleteButton(ImagePrivateActivity activity) {
        return activity.deleteButton;
    }

    public static RelativeLayout getDescriptionLayout(
            ImagePrivateActivity activity) {
        return activity.descriptionLayout;
    }

    public Context appContext;

    public StorageVolume2 externalStorage;

    private LinearLayout addEditHelpLayout;

    private LinearLayout restoreDeleteLayout;

    public StorageVolume2 internalStorage;

    private GridView gridView;

    public LoadImagesTask loadTask;

    /**
     * Sized in onCreate from the heap limit and built as a BitmapCache.
     */
    private LruCache<String, Bitmap> thumbCache;

    /**
     * Cleared together with selectedImages in onResume just before a new LoadImagesTask is
     * started.
     */
    private ArrayList<PrivateFileEntry> imageList = new ArrayList<PrivateFileEntry>();
    private RelativeLayout descriptionLayout;
    private Button restoreButton;
    private Button deleteButton;
    private Intent resultIntent;
    public ArrayList<AlbumData> selectedImages = new ArrayList<AlbumData>();
    /**
     * 1 means the grid holds gridAdapter in two columns; from 2, back returns to 1; any other
     * value makes back do nothing.
     */
    public int pageState = 1;
    /**
     * Filled in onCreate from the bytes AppIdStore.loadAppId returns, decoded with the platform
     * default charset.
     */
    public String secretKey = "";
    AppPrefs prefs;
    private final int defaultMode = 1;
    private final int defaultFlag = 0;
    /**
     * Starts at 0 through defaultFlag, so the screen opens in the normal view with the
     * add/edit/help bar shown.
     */
    private int editMode = defaultFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
        prefs = AppPrefs.getInstance(this);
        configHelper = AppPrefs.getInstance(this);
        // The launching intent is kept as the first result, so the first onResume takes the import
        // branch; without an extra_number_image_import extra the count reads as 0 and only
        // resultIntent is reset.
        resultIntent = this.getIntent();
        internalStorage = StorageHelper.getStorageByName(
                getApplicationContext(),
                "internal_SDCard");
        externalStorage = StorageHelper.getStorageByName(
                getApplicationContext(),
                "external_SDCard");

        byte[] result = AppIdStore.loadAppId(appContext);
        secretKey = new String(result);

        // The same grid layout is reused by the import screen, which hides parts of it instead.
        setContentView(R.layout.layout_main_notice_gridview_not_home);

        descriptionLayout = (RelativeLayout) findViewById(R.id.layout_description);
        TextView mTextView = (TextView) findViewById(R.id.description_tv);
        // Html.fromHtml lets the description string resource carry markup.
        mTextView
                .setText(Html.fromHtml(getString(R.string.image_description)));

        // Kept in fields because onClickEdit and the helper classes switch between these two bars.
        restoreDeleteLayout = (LinearLayout) findViewById(ViewIds.ll_layout_restore_delete_cancel);
        addEditHelpLayout = (LinearLayout) findViewById(R.id.ll_layout_add_edit_help);

        TextView tvTitle = (TextView) findViewById(ViewIds.tv_banner_bms_notice_title);
        tvTitle.setText(getString(R.string.image_private_title));

        ImageView iv_banner = (ImageView) findViewById(ViewIds.iv_banner_bms_notice_bg_title);
        iv_banner.setBackgroundResource(R.drawable.bg_safe_box_image_video_title);

        ImageButton back_btn_banner = (ImageButton) findViewById(ViewIds.ib_banner_bms_notice_back);
        back_btn_banner.setOnClickListener(new PrivateImageActionListener(
                ImagePrivateActivity.this));

        restoreButton = (Button) findViewById(ViewIds.b_layout_restore_delete_cancel_restore);
        restoreButton
                .setOnClickListener(new RestoreSelectedListener(ImagePrivateActivity.this));

        deleteButton = (Button) findViewById(ViewIds.b_layout_restore_delete_cancel_delete);
        deleteButton
                .setOnClickListener(new DeleteConfirmListener(ImagePrivateActivity.this));

        Button cancelButton = (Button) findViewById(ViewIds.b_layout_restore_delete_cancel_cancel);
        cancelButton
                .setOnClickListener(new GridModeToggleListener(ImagePrivateActivity.this));

        gridView = (GridView) findViewById(R.id.gv_layout_main_gridview_content);
        // itemAdapter is the one onClickEdit notifies and onResume checks for emptiness, while the
        // grid starts on gridAdapter.
        itemAdapter = new PrivateImageAdapter(this, this);
        gridAdapter = new AlbumGridAdapter(this, this);

        // Bat dau load anh
        gridView.setAdapter(gridAdapter);
        gridView.setNumColumns(2);
        gridView.setOnItemClickListener(new GalleryItemClickListener(
                ImagePrivateActivity.this));

        // Lay bo nho danh cho anh
        final int memClass = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Su dung 1/5 bo nho chia se khi khoi tao
        final int cacheSize = memClass / 5;
        thumbCache = new BitmapCache(this, cacheSize);

        loadTask = new LoadImagesTask(this);
        // Runs off the main thread; onResume checks this task's status and skips any reload while
        // it is still RUNNING.
        loadTask.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 0, the import started by onClickAdd, is kept;
        // anything else clears resultIntent so onResume reports no import.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case 0:
                resultIntent = data;
                break;

            default:
                resultIntent = null;
                break;
            }
        } else {
            resultIntent = null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClickAdd(View v) {
        Intent importIntent = new Intent(this, ImagePrivateImportActivity.class);
        // Read by the import screen as its fromActivity flag.
        importIntent.putExtra("is_call_from_activity", true);
        startActivityForResult(importIntent,
                0);
    }

    public void onClickEdit(View v) {
        // Each entry into edit mode resets both action buttons to their labels and disables them.
        if (editMode == 0) {
            editMode = 1;

            addEditHelpLayout.setVisibility(LinearLayout.GONE);
            restoreDeleteLayout.setVisibility(LinearLayout.VISIBLE);

            restoreButton.setText(getResources().getString(
                    R.string.button_restore));
            restoreButton.setEnabled(false);

            deleteButton.setText(getResources()
                    .getString(R.string.button_delete));
            deleteButton.setEnabled(false);
        } else {
            editMode = 0;

            addEditHelpLayout.setVisibility(LinearLayout.VISIBLE);
            restoreDeleteLayout.setVisibility(LinearLayout.GONE);
        }
        // Only itemAdapter is notified, whichever adapter the grid currently holds.
        itemAdapter.notifyDataSetChanged();
    }

    public void onClickHelp(View v) {
        BmsUtils.showDialogWithTitleAndFlag(this, "",
                getString(R.string.help_image));
    }

    public void onBackPressed() {
        // Replaces the default back handling, so on page 2 back returns to the grid instead of
        // closing.
        navigateBack();
    }

    /**
     * Page 1 closes the activity; page 2 restores two columns and gridAdapter and sets pageState
     * back to 1.
     */
    private void navigateBack() {
        if (pageState == 1) {
            finish();
        } else if (pageState == 2) {

            gridView.setNumColumns(2);
            gridView.setAdapter(gridAdapter);
            gridAdapter.notifyDataSetChanged();
            pageState = 1;
        }
    }

    public void finish() {
        super.finish();
        // Passing 0 for both animations closes the screen without a transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Each early return still calls super.onResume, which Android requires, and every path runs
     * the login check. Reloading happens only when files exist.
     */
    protected void onResume() {
        // Without mounted external storage nothing is listed, and the grid and description keep
        // their current visibility.
        if (!SafeBoxFiles.isExternalStorageMounted()) {
            BmsUtils.finishIfNotLoggedIn(this);
            super.onResume();
            return;
        }

        // A reload still in progress is not restarted, and its results are left in place.
        if (loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            BmsUtils.finishIfNotLoggedIn(this);
            super.onResume();
            return;
        }
        File photoDir = SafeBoxFiles.getPhotoDir(this);
        // With no photo folder, the description replaces the grid only when itemAdapter has no
        // rows; the two later checks make the same choice.
        if (photoDir == null) {
            if (itemAdapter.isEmpty()) {
                descriptionLayout.setVisibility(RelativeLayout.VISIBLE);
                gridView.setVisibility(GridView.GONE);
            } else {
                descriptionLayout.setVisibility(RelativeLayout.GONE);
                gridView.setVisibility(GridView.VISIBLE);
            }
            BmsUtils.finishIfNotLoggedIn(this);
            super.onResume();
            return;
        }

        // listFiles returns null when photoDir is not a directory or cannot be read, and an empty
        // array for an empty folder.
        File[] listFile = photoDir.listFiles();
        if (listFile == null) {
            if (itemAdapter.isEmpty()) {
                descriptionLayout.setVisibility(RelativeLayout.VISIBLE);
                gridView.setVisibility(GridView.GONE);
            } else {
                descriptionLayout.setVisibility(RelativeLayout.GONE);
                gridView.setVisibility(GridView.VISIBLE);
            }
            BmsUtils.finishIfNotLoggedIn(this);
            super.onResume();
            return;
        }

        if (listFile.length <= 0) {
            if (itemAdapter.isEmpty()) {
                descriptionLayout.setVisibility(RelativeLayout.VISIBLE);
                gridView.setVisibility(GridView.GONE);
            } else {
                descriptionLayout.setVisibility(RelativeLayout.GONE);
                gridView.setVisibility(GridView.VISIBLE);
            }
            BmsUtils.finishIfNotLoggedIn(this);
            super.onResume();
            return;
        }

        // With no import result, releases before Lollipop reload on every resume; Lollipop and
        // later leave the list as it is.
        if (resultIntent == null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (imageList != null) {
                    imageList.clear();
                    selectedImages.clear();
                    // The grid is detached while both lists are empty and reattached after the new
                    // task starts, which also resets the view to page 1.
                    gridView.setAdapter(null);
                    loadTask = new LoadImagesTask(this);
                    loadTask.execute();

                    pageState = 1;
                    gridView.setAdapter(gridAdapter);
                }
            }
        } else {
            // A count above zero reloads as above and shows a toast such as "3 " followed by the
            // imported-count string; a count of 0 or a missing extra only drops the intent.
            int result = resultIntent.getIntExtra(
                    "extra_number_image_import", 0);
            if (result > 0) {
                if (imageList != null) {
                    imageList.clear(); // Xoa danh sach cu
                    selectedImages.clear();
                    gridView.setAdapter(null);

                    loadTask = new LoadImagesTask(this);
                    loadTask.execute();

                    pageState = 1;
                    gridView.setAdapter(gridAdapter);
                }
                Toast.makeText(
                        this,
                        result
                                + " "
                                + getResources().getString(
                                        R.string.image_count_imported),
                        Toast.LENGTH_SHORT).show();
            }
            // Cleared so the same result is not handled again on the next resume.
            resultIntent = null;
        }
        BmsUtils.finishIfNotLoggedIn(this);
        super.onResume();
    }

}
