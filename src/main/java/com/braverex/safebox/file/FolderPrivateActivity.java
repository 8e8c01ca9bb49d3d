/*
 * Shows the contents of the private folder area and offers an edit mode with export, delete and
 * cancel actions. onCreate sets up the banner, the list listeners and the action bar, then starts
 * a FolderLoadTask. onResume clears the files list and starts another FolderLoadTask whenever the
 * previous one is not running. onClickEdit switches editMode between 0 and 1 and swaps which bar
 * is visible. Every listener is built with this activity, so it can read the public lists, the
 * adapter and editMode.
 */
package com.braverex.safebox.file;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SafeBoxFiles;
import unnamed.FolderPrivateCloseListener;
import unnamed.FolderPrivateEditToggleListener;
import unnamed.FolderDeleteClickListener;
import unnamed.FolderPrivateAdapter;
import unnamed.FolderPrivateItem;
import unnamed.FolderItemClickListener;
import unnamed.FolderItemLongClickListener;
import unnamed.FolderLoadTask;
import unnamed.FolderExportClickListener;
import unnamed.BmsUtils;
import unnamed.AppIdStore;
import unnamed.BmsUtils;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.StringIds;

public class FolderPrivateActivity extends Activity {
    /**
     * Backing list for the adapter. onResume clears it in place, so the adapter keeps the same
     * list object.
     */
    public List<FolderPrivateItem> files;
    public List<FolderPrivateItem> selectedFiles;
    public FolderPrivateAdapter adapter;
    public ListView listView;
    public LinearLayout addEditHelpLayout;
    public RelativeLayout descriptionLayout;
    public LinearLayout restoreDeleteCancelLayout;
    public Button restoreButton;
    private final int stateOn = 1;
    private final int stateOff = 0;
    /**
     * Only onClickEdit changes this, switching between stateOff (0) and stateOn (1).
     */
    public int editMode = 0;
    public FolderLoadTask loadTask;
    public String secretKey = "";
    public Context context;

    public FolderPrivateActivity() {
        files = new ArrayList<>();
        selectedFiles = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The app id bytes are decoded with the platform default charset.
        secretKey = new String(AppIdStore.loadAppId(this));
        setContentView(R.layout.layout_main_notice_listview_not_home);

        addEditHelpLayout = (LinearLayout) findViewById(R.id.ll_layout_add_edit_help);
        descriptionLayout = (RelativeLayout) findViewById(R.id.layout_description);
        restoreDeleteCancelLayout = (LinearLayout) findViewById(R.id.ll_layout_restore_delete_cancel);

        TextView descriptionTV = (TextView) findViewById(R.id.description_tv);
        descriptionTV.setText(Html.fromHtml(getString(R.string.folder_description)));
        TextView titleTV = (TextView) findViewById(R.id.tv_banner_bms_notice_title);
        titleTV.setText(getString(R.string.folder_private));
        ImageView backgroundTitle = (ImageView) findViewById(R.id.iv_banner_bms_notice_bg_title);
        backgroundTitle.setBackgroundResource(R.drawable.bg_safe_box_folder_title);
        ImageButton back = (ImageButton) findViewById(R.id.ib_banner_bms_notice_back);
        back.setOnClickListener(new FolderPrivateCloseListener(this));

        adapter = new FolderPrivateAdapter(this, files);
        listView = (ListView) findViewById(R.id.lv_layout_main_listview_content);
        listView.setOnItemClickListener(new FolderItemClickListener(this));
        listView.setOnItemLongClickListener(new FolderItemLongClickListener(this));

        restoreButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_restore);
        // Here the shared layout's restore button is wired to export.
        restoreButton.setOnClickListener(new FolderExportClickListener(this));
        Button delete = (Button) findViewById(R.id.b_layout_restore_delete_cancel_delete);
        delete.setOnClickListener(new FolderDeleteClickListener(this));
        Button cancel = (Button) findViewById(R.id.b_layout_restore_delete_cancel_cancel);
        cancel.setOnClickListener(new FolderPrivateEditToggleListener(this));

        loadTask = new FolderLoadTask(this);
        // onResume runs right after onCreate, and normally finds this task still running, so it
        // does not start another.
        loadTask.execute(new Void[0]);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }


    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations turns off the transition for every exit through finish,
        // including onClickAdd.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        // The list reloads on every return to the screen unless a load is in progress. Emptying
        // files first keeps earlier entries out of the list.
        if (loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            files.clear();
            loadTask = new FolderLoadTask(this);
            loadTask.execute(new Void[0]);
        }
        SafeBoxFiles.clearTempFiles(this);
        BmsUtils.finishIfNotLoggedIn(this);
        super.onResume();
    }

    public void onClickAdd(View view) {
        // Opens the folder import screen and closes this one. That screen starts this activity
        // again when the user backs out from its volume list or a volume root.
        Intent fileImport = new Intent(FolderPrivateActivity.this, FolderPrivateImportActivity.class);
        startActivity(fileImport);
        finish();
    }

    public void onClickEdit(View view) {
        // Each mode shows exactly one of the two bars, and notifyDataSetChanged redraws the rows
        // under the new mode.
        if (editMode == stateOff) {
            editMode = stateOn;
            addEditHelpLayout.setVisibility(View.GONE); // Offset Icon Add & Help when change mode
            restoreDeleteCancelLayout.setVisibility(View.VISIBLE);
        } else {
            editMode = stateOff;
            addEditHelpLayout.setVisibility(View.VISIBLE);
            restoreDeleteCancelLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void onClickHelp(View view) {
        BmsUtils.showDialogWithTitleAndFlag(this, "", getString(R.string.help_private_folder));
    }
}
