/*
 * Lets the user pick videos on the device to import into private storage. onCreate sets up a
 * two-column grid and a list, both starting on gridAdapter, and starts a ScanVideosTask.
 * currentView tracks which view is in front: back from the list returns to the grid, and back from
 * the grid finishes. loadThumbnail ties each AttachedThumbnailTask to its ImageView through a
 * placeholder drawable, so a recycled view cancels work for another file. Thumbnails are kept in
 * an LRU cache sized to a fifth of the heap.
 */
package com.braverex.safebox.video;

import com.braverex.mobile.bms.batman.R;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.util.LruCache;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AttachedThumbnailDrawable;
import unnamed.AttachedThumbnailTask;
import unnamed.BmsUtils;
import unnamed.CancelClickListener3;
import unnamed.DrawableIds;
import unnamed.ImportButtonListener;
import unnamed.ImportGridAdapter;
import unnamed.ImportGridItemClickListener;
import unnamed.ImportListAdapter;
import unnamed.ImportListItemClickListener;
import unnamed.ImportSelectedListener;
import unnamed.ImportSelectionAdapter;
import unnamed.ImportThumbnailCache;
import unnamed.ImportViewAdapter;
import unnamed.LayoutIds;
import unnamed.PrivateItem;
import unnamed.ScanVideosTask;
import unnamed.StringIds;
import unnamed.VideoFolderState;

public class VideoPrivateImportActivity extends BaseActivity
{
    /**
     * These are the values of currentView, which starts at VIEW_GRID.
     */
    private static final int VIEW_GRID = 1;
    private static final int VIEW_LIST = 2;
    private ArrayList<PrivateItem> videos;
    public ImportGridAdapter gridAdapter;
    public ImportSelectionAdapter listAdapter;
    private ScanVideosTask scanTask;
    public ImportViewAdapter importViewAdapter;
    public ImportListAdapter adapter;
    public LruCache<String, Bitmap> thumbnailCache;
    public ArrayList<VideoFolderState> selectedItems = new ArrayList<VideoFolderState>();
    public int currentView = VIEW_GRID;
    public int pendingCount;
    private boolean isCallFromActivity;
    private GridView gridView;
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_notice_import_video_not_home);

        TextView tvTitle = (TextView) findViewById(R.id.tv_banner_bms_notice_title);
        // The title starts with the loading text.
        tvTitle.setText(this.getString(R.string.video_loading));

        ImageView imgBackground = (ImageView) findViewById(R.id.iv_banner_bms_notice_bg_title);
        imgBackground.setBackgroundResource(R.drawable.bg_safe_box_video_title);

        ImageButton ibBack = (ImageButton) findViewById(R.id.ib_banner_bms_notice_back);
        ibBack.setOnClickListener(new ImportButtonListener(this));

        LinearLayout llLayoutAddEditHelp = (LinearLayout) findViewById(R.id.ll_layout_add_edit_help);
        llLayoutAddEditHelp.setVisibility(View.GONE);

        LinearLayout llLayoutRestoreDeleteCancel = (LinearLayout) findViewById(R.id.ll_layout_restore_delete_cancel);
        llLayoutRestoreDeleteCancel.setVisibility(View.VISIBLE);

        Button buttonDelete = (Button) findViewById(R.id.b_layout_restore_delete_cancel_delete);
        // Delete is hidden, and the restore button is relabelled as import.
        buttonDelete.setVisibility(View.GONE);

        Button buttonRestore = (Button) findViewById(R.id.b_layout_restore_delete_cancel_restore);
        buttonRestore.setText(this.getString(R.string.button_import));
        buttonRestore.setOnClickListener(new ImportSelectedListener(this));

        Button buttonCancel = (Button) findViewById(
                R.id.b_layout_restore_delete_cancel_cancel);
        buttonCancel.setOnClickListener(new CancelClickListener3(this));

        /* Initialize additional components */
        videos = new ArrayList<PrivateItem>();
        gridAdapter = new ImportGridAdapter(this, this);
        listAdapter = new ImportSelectionAdapter(this);

        gridView = (GridView) findViewById(R.id.gv_layout_main_gridview_content);
        listView = (ListView) findViewById(R.id.lv_layout_main_listview_content);
        gridView.setAdapter(gridAdapter);
        // Both views start on gridAdapter, and handleBack gives it to the grid again when leaving
        // the list.
        listView.setAdapter(gridAdapter);
        gridView.setNumColumns(2);
        gridView.setOnItemClickListener(new ImportGridItemClickListener(this));
        listView.setOnItemClickListener(new ImportListItemClickListener(this, buttonRestore));

        // For example, a 256 MB heap gives 262144 KB, and one fifth of that is 52428.
        final int memoryClass = (int) (Runtime.getRuntime().maxMemory() / 1024) / 5;
        thumbnailCache = new ImportThumbnailCache(this, memoryClass);
        
        scanTask = new ScanVideosTask(this);
        scanTask.execute(null, null, null);
        // False when the extra is absent; VideoPrivateActivity.onClickAdd sets it true. It is read
        // only through isCallFromActivity.
        isCallFromActivity = getIntent().getBooleanExtra(
                "is_call_from_activity", false);
    }

    @Override
    public void onBackPressed()
    {
        handleBack();
    }

    /**
     * From the grid, back finishes the activity. From the list, the grid is refreshed, shown and
     * given gridAdapter again, the list is hidden and currentView is reset. Any other currentView
     * value does nothing.
     */
    private void handleBack()
    {
        if (currentView == VIEW_GRID)
        {
            finish();
        }
        else if (currentView == VIEW_LIST)
        {
            gridAdapter.notifyDataSetChanged();
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(gridAdapter);
            listView.setVisibility(View.GONE);
            currentView = VIEW_GRID;
        }
    }

    @Override
    public void finish()
    {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        BmsUtils.finishIfNotLoggedIn(this);
    }

    public static String getThumbnailPath(
            VideoPrivateImportActivity videoPrivateImportActivity, long mediaID)
            
    {
        return videoPrivateImportActivity.queryThumbnailPath(mediaID);
    }

    /**
     * Acts like pressing back, so it finishes the activity when the grid is already in front.
     */
    public static void returnToGrid(VideoPrivateImportActivity
            videoPrivateImportActivity)
    {
        videoPrivateImportActivity.handleBack();
    }

    public static AttachedThumbnailTask findTask(ImageView imageView)
    {
        return getAttachedTask(imageView);
    }

    public final Bitmap getCachedBitmap(String filepath)
    {
        // A miss returns null; loading is done separately by loadThumbnail.
        return thumbnailCache.get(filepath);
    }

    /**
     * Keeps an existing task only when it targets the same filename; otherwise it cancels that
     * task and starts a new one. For example, a recycled view whose task has path a.mp4 and is
     * asked for b.mp4 cancels that task and starts another. Asked for a.mp4 again, it keeps the
     * task and starts nothing.
     */
    public final void loadThumbnail(String filename, String filepath,
            String id, ImageView imageView)
    {
        boolean bmpWorkCancelled = true;
        final AttachedThumbnailTask task = getAttachedTask(imageView);
        if (task != null)
        {
            final String taskpath = task.path;
            // The match is on filename, not filepath. A task with a null path is always replaced.
            if (taskpath == null || !taskpath.equals(filename))
            {
                task.cancel(true);
            }
            else
            {
                bmpWorkCancelled = false;
            }
        }

        if (bmpWorkCancelled)
        {
            AttachedThumbnailTask worker = new AttachedThumbnailTask(
                    this, imageView);
            // The placeholder holds the new worker, so later calls for this view find it through
            // getAttachedTask.
            imageView.setImageDrawable(
                    new AttachedThumbnailDrawable(worker));
            // The arguments reach the task in the order filename, filepath, id.
            worker.execute(filename, filepath, id);
        }
    }

    /**
     * Returns null for a null view, for a drawable that is not an AttachedThumbnailDrawable, or
     * when taskRef yields nothing.
     */
    private static AttachedThumbnailTask getAttachedTask(ImageView imgView)
    {
        if (imgView != null)
        {
            final Drawable drawable = imgView.getDrawable();
            if (drawable instanceof AttachedThumbnailDrawable)
            {
                AttachedThumbnailDrawable bitmapDrawable = (AttachedThumbnailDrawable) drawable;
                return bitmapDrawable.taskRef.get();
            }
        }
        return null;
    }

    public static Bitmap createVideoThumbnail(String filePath)
    {
        // ThumbnailUtils returns null when it cannot decode a frame.
        return ThumbnailUtils.createVideoThumbnail(filePath,
                MediaStore.Video.Thumbnails.MINI_KIND);
    }

    /**
     * Returns the path of the MINI_KIND thumbnail for a MediaStore video id, or null. The cursor
     * is always closed before returning.
     */
    private String queryThumbnailPath(long mediaID)
    {
        Cursor cursor = null;
        try
        {
            // For example, id 42 gives the selection "video_id = 42 AND kind = 1".
            cursor = getContentResolver().query(
                    MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                            null,
                            MediaStore.Video.Thumbnails.VIDEO_ID
                                    + " = "
                                    + mediaID
                                    + " AND "
                                    + MediaStore.Video.Thumbnails.KIND + " = "
                                    + MediaStore.Video.Thumbnails.MINI_KIND,
                                    null, null);

            if (cursor != null && cursor.getCount() > 0)
            {
                if (cursor.moveToFirst())
                {
                    int dataIndex = cursor
                            .getColumnIndexOrThrow(MediaStore.Video.Thumbnails.DATA);
                    String path = cursor.getString(dataIndex);

                    cursor.close();
                    return path;
                }
            }
        }
        catch (Exception e)
        {
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }

        // Reached when no row matches, or when any exception, including a missing DATA column, was
        // thrown and swallowed.
        return null;
    }

    public static boolean isCallFromActivity(
            VideoPrivateImportActivity videoPrivateImportActivity)
    {
        return videoPrivateImportActivity.isCallFromActivity;
    }

    public static GridView getGridView(VideoPrivateImportActivity
            videoPrivateImportActivity)
    {
        return videoPrivateImportActivity.gridView;
    }

    public static ListView getListView(VideoPrivateImportActivity
            videoPrivateImportActivity)
    {
        return videoPrivateImportActivity.listView;
    }
}
