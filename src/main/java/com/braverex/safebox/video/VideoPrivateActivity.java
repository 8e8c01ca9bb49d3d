/*
 * Lists the videos held in private storage and offers an edit mode for restoring or deleting them.
 * A VideoLoadTask fills the videos list, the same object the adapter shows. An AsyncTask runs only
 * once, so each reload builds a new task, and onActivityResult and onResume start one only while
 * no load is running. The mode field switches the bottom bar between its two button groups. An
 * imported-video count arrives as an extra, at launch or through a kept result, and is shown as a
 * toast. Static accessors expose private state to helper classes.
 */
package com.braverex.safebox.video;

import com.braverex.mobile.bms.batman.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.BmsUtils;
import unnamed.DeleteSelectedClickListener4;
import unnamed.ConfirmDeleteClickListener2;
import unnamed.DrawableIds;
import unnamed.FinishActivityClickListener;
import unnamed.LayoutIds;
import unnamed.PrivateVideoItem;
import unnamed.SafeBoxFiles;
import unnamed.SelectModeToggleListener;
import unnamed.StringIds;
import unnamed.VideoLoadTask;
import unnamed.VideoPrivateAdapter;
import unnamed.VideoPrivateHandler;
import unnamed.VideoPrivateItemClickListener;

/**
 * Class VideoPrivateActivity giới thiệu các đoạn phim trong không
 * gian riêng tư
 */
public class VideoPrivateActivity extends BaseActivity
{
    /**
     * After any mode change only one of these two bars is visible: normal mode shows addEditHelp
     * and edit mode shows restoreDeleteCancel.
     */
    private LinearLayout addEditHelp;
    private LinearLayout restoreDeleteCancel;

    /**
     * Replaced rather than reused for each reload, because an AsyncTask instance may be executed
     * only once.
     */
    private VideoLoadTask loadTask;
    /**
     * Shared with the adapter and with every load task, so the rows a task adds are the rows the
     * adapter shows.
     */
    private ArrayList<PrivateVideoItem> videos;
    private ListView listView;
    private VideoPrivateAdapter videoAdapter;
    private Button deleteButton;
    private Button restoreButton;
    private RelativeLayout descriptionLayout;

    /**
     * @brief Mode normal
     */
    private final int modeNormal = 0;

    /**
     * @brief Mode edit
     */
    private final int modeEdit = 1;
    /**
     * Starts at 0, which is modeNormal. setMode lets other classes store any value here.
     */
    private int mode;
    private Context context;
    /**
     * Set true in onCreate and by markLoaded, and false after each onClickEdit toggle. Other
     * classes read it through isLoaded.
     */
    private boolean isLoaded;

    /**
     * @brief Lưu trữ pending intent
     */
    private Intent pendingIntent;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Kept so that getContext and the video folder lookup in onResume can use this activity as
        // a Context.
        context = this;
        setContentView(R.layout.layout_main_notice_listview_not_home);

        /* Layout for description */
        descriptionLayout = (RelativeLayout) findViewById(R.id.layout_description);

        TextView description = (TextView) findViewById(R.id.description_tv);
        // The description string is rendered as HTML markup.
        description.setText(Html.fromHtml(this
                .getString(R.string.video_description)));

        // Restore / delete / cancel
        restoreDeleteCancel = (LinearLayout) findViewById(R.id.ll_layout_restore_delete_cancel);

        // Help / add / edit
        addEditHelp = (LinearLayout) findViewById(R.id.ll_layout_add_edit_help);

        TextView tvTitle = (TextView) findViewById(R.id.tv_banner_bms_notice_title);
        tvTitle.setText(this.getString(R.string.video_private_title));

        ImageView imgBackground = (ImageView) findViewById(R.id.iv_banner_bms_notice_bg_title);
        imgBackground.setBackgroundResource(R.drawable.bg_safe_box_video_title);

        ImageButton ibBack = (ImageButton) findViewById(R.id.ib_banner_bms_notice_back);
        ibBack.setOnClickListener(new FinishActivityClickListener(this));

        restoreButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_restore);
        restoreButton.setOnClickListener(new DeleteSelectedClickListener4(this));

        deleteButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_delete);
        deleteButton.setOnClickListener(new ConfirmDeleteClickListener2(this));

        Button buttonCancel = (Button) findViewById(R.id.b_layout_restore_delete_cancel_cancel);
        buttonCancel.setOnClickListener(new SelectModeToggleListener(this));

        isLoaded = true;

        listView = (ListView) findViewById(R.id.lv_layout_main_listview_content);
        videos = new ArrayList<PrivateVideoItem>();
        videoAdapter = new VideoPrivateAdapter(this, videos);
        listView.setAdapter(videoAdapter);
        listView.setOnItemClickListener(new VideoPrivateItemClickListener(
                this));
        // The first onResume follows while this task is still RUNNING, so it starts no second
        // load.
        loadTask = new VideoLoadTask(
                this, this, videos);
        loadTask.execute();
        
        Intent data = getIntent();
        // For example, an extra of 3 shows "3 " followed by the video_count_imported text. A
        // missing extra gives 0 and no toast.
        int nCount = data.
                getIntExtra("extra_number_video_import", 0);
        if (nCount > 0)
        {
            String message = nCount + " " +
                    getResources().getString(R.string.video_count_imported);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        }
        
    }

    public void onClickAdd(View view)
    {
        // Request code 0 is the only code onActivityResult reloads for. The extra tells the import
        // screen that it was opened from here.
        Intent intent = new Intent(this, VideoPrivateImportActivity.class);
        intent.putExtra("is_call_from_activity", true);
        startActivityForResult(intent, 0);
    }

    public void onClickEdit(View view)
    {
        // Entering edit mode disables restore and delete. Nothing in this class enables them
        // again; getRestoreButton and getDeleteButton expose them to other classes.
        if (mode == modeNormal)
        {
            mode = modeEdit;
            addEditHelp.setVisibility(View.GONE);
            restoreDeleteCancel.setVisibility(View.VISIBLE);
            restoreButton.setText(this.getString(R.string.button_restore));
            restoreButton.setEnabled(false);

            deleteButton.setText(this.getString(R.string.button_delete));
            deleteButton.setEnabled(false);
        }
        else
        {
            mode = modeNormal;
            addEditHelp.setVisibility(View.VISIBLE);
            restoreDeleteCancel.setVisibility(View.GONE);
        }
        // Both directions clear isLoaded and redraw the rows for the new mode.
        isLoaded = false;
        videoAdapter.notifyDataSetChanged();
    }

    public void onClickHelp(View view)
    {
        // The dialog gets an empty title and the help text.
        BmsUtils.showDialogWithTitleAndFlag(this, "",
                this
                        .getString(R.string.help_video));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is passed to onBackPressed, which leaves edit mode or finishes the activity.
        if (KeyEvent.KEYCODE_BACK == keyCode)
        {
        	onBackPressed();
        	return true;
        }
        // Other keys are not consumed.
        return false;

    }

    @Override
    public void onBackPressed()
    {
        // In edit mode, back only returns to normal mode, like the second branch of onClickEdit
        // except that isLoaded is left as it is.
        if (mode == modeEdit)
        {
            mode = modeNormal;
            addEditHelp.setVisibility(View.VISIBLE);
            restoreDeleteCancel.setVisibility(View.GONE);
            videoAdapter.notifyDataSetChanged();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish()
    {
        super.finish();
        // Turns off the exit animation for every finish, including the one from the banner back
        // button.
        overridePendingTransition(0, 0);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int,
     * android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only an OK result for request code 0 keeps the returned intent. Any other outcome clears
        // it, so no stale count is shown. Android delivers this before onResume, which reads
        // pendingIntent.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 0)
            {
                pendingIntent = data;
                // If the previous load is still running, no new one starts, but the intent is
                // still kept for the toast.
                if (loadTask != null
                        && loadTask.getStatus() != AsyncTask.Status.RUNNING)
                {
                    loadTask = new VideoLoadTask(
                            this, this, videos);
                    // The three nulls are passed as the varargs of doInBackground.
                    loadTask.execute(null, null, null);
                }
            }
            else
            {
                pendingIntent = null;
            }
        }
        else
        {
            pendingIntent = null;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume()
    {
        // Without mounted external storage no reload is tried, but the pending toast and the login
        // check below still run.
        if (loadTask != null && SafeBoxFiles.isExternalStorageMounted())
        {
            // kiem tra thu muc chua video co trong kho rieng tu da co file
            // chua
            if (!loadTask.getStatus().equals(AsyncTask.Status.RUNNING))
            {
                // This folder check is reached only when no load is running.
                File folder = SafeBoxFiles.getVideoDir(context);
                // With no video folder, or an empty one, no reload starts. Only the description or
                // the list is shown, based on the adapter, and the method returns early. The
                // pending toast is skipped on these paths; the login check still runs.
                if (folder == null)
                {
                    if (videoAdapter.isEmpty())
                    {
                        descriptionLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                    else
                    {
                        descriptionLayout.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                    BmsUtils.finishIfNotLoggedIn(this);
                    super.onResume();
                    return;
                }
                File[] files = folder.listFiles();
                if (files == null || files.length <= 0)
                {
                    if (videoAdapter.isEmpty())
                    {
                        descriptionLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                    else
                    {
                        descriptionLayout.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                    BmsUtils.finishIfNotLoggedIn(this);
                    super.onResume();
                    return;
                }
            }
            // Reached with a non-empty folder, or with a load still RUNNING. In the second case
            // this check also fails and the running load is left alone.
            if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.RUNNING)
            {
                loadTask = new VideoLoadTask(
                        this, this, videos);
                loadTask.execute(null, null, null);
            }
        }
        // set lai pend Intent
        if (pendingIntent != null)
        {
            // The toast is shown once and the intent is cleared, so a later resume does not repeat
            // it.
            int nCount = pendingIntent.
                    getIntExtra("extra_number_video_import", 0);
            if (nCount > 0)
            {
                String message = nCount + " " +
                        getResources().getString(R.string.video_count_imported);
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

            }
            pendingIntent = null;
        }
        BmsUtils.finishIfNotLoggedIn(this);
        super.onResume();
    }

    /**
     * Stores the value and returns it unchanged.
     */
    public static int setMode(VideoPrivateActivity videoPrivateActivity, int i)
    {
        videoPrivateActivity.mode = i;
        return i;
    }

    /**
     * Returns the live list shared with the adapter and the load tasks, not a copy.
     */
    public static ArrayList getVideos(VideoPrivateActivity videoPrivateActivity)
    {
        return videoPrivateActivity.videos;
    }

    public static Context getContext(VideoPrivateActivity videoPrivateActivity)
    {
        return videoPrivateActivity.context;
    }

    public static int getMode(VideoPrivateActivity videoPrivateActivity)
    {
        return videoPrivateActivity.mode;
    }

    public static LinearLayout getAddEditHelp(VideoPrivateActivity
            videoPrivateActivity)
    {
        return videoPrivateActivity.addEditHelp;
    }

    public static LinearLayout getRestoreDeleteCancel(VideoPrivateActivity
            videoPrivateActivity)
    {
        return videoPrivateActivity.restoreDeleteCancel;
    }

    public static VideoPrivateAdapter getVideoAdapter(VideoPrivateActivity
            videoPrivateActivity)
    {
        return videoPrivateActivity.videoAdapter;
    }

    public static Button getDeleteButton(VideoPrivateActivity
            videoPrivateActivity)
    {
        return videoPrivateActivity.deleteButton;
    }

    public static Button getRestoreButton(VideoPrivateActivity
            videoPrivateActivity)
    {
        return videoPrivateActivity.restoreButton;
    }

    public static boolean isLoaded(VideoPrivateActivity videoPrivateActivity)
    {
        return videoPrivateActivity.isLoaded;
    }

    /**
     * Always sets the flag and returns true.
     */
    public static boolean markLoaded(VideoPrivateActivity videoPrivateActivity)
    {
        videoPrivateActivity.isLoaded = true;
        return true;
    }

    public static RelativeLayout getDescriptionLayout
    (VideoPrivateActivity
            videoPrivateActivity)
    {
        return videoPrivateActivity.descriptionLayout;
    }

    public static ListView getListView(VideoPrivateActivity
            videoPrivateActivity)
    {
        return videoPrivateActivity.listView;
    }

    /**
     * Created in a field initializer, so the handler exists before onCreate and holds this
     * instance. getHandler exposes it.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new VideoPrivateHandler(this);

    public static Handler getHandler(VideoPrivateActivity
            videoPrivateActivity)
    {
        return videoPrivateActivity.handler;
    }
}
