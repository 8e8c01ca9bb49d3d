/*
 * Shows the files held in the safe box's private file directory and offers an edit mode for
 * restoring or deleting them. onCreate sets up the banner, the restore/delete/cancel bar and the
 * list listeners, then starts a ScanBackupTask. onResume starts a fresh task whenever the previous
 * one is not running, after emptying the files list the adapter was built on. loadFiles turns each
 * stored file into a FilePrivateItem, taking the original name and parent path from the database
 * and registering files that have no record yet. Every listener is built with this activity, so it
 * can reach the public lists, the adapter and editMode.
 */
package com.braverex.safebox.file;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileDatabaseHelper;
import unnamed.CloseClickListener;
import unnamed.DeleteSelectedClickListener2;
import unnamed.DeleteConfirmClickListener2;
import unnamed.ToggleSelectModeClickListener2;
import unnamed.FileItemClickListener;
import unnamed.FilePrivateItemLongClickListener;
import unnamed.FilePrivateAdapter;
import unnamed.FilePrivateItem;
import unnamed.ScanBackupTask;
import unnamed.FileRecord;
import unnamed.BmsUtils;
import unnamed.AppIdStore;
import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.SafeBoxFiles;

public class FilePrivateActivity extends Activity {
    /**
     * Backing list for the adapter. onResume clears it in place instead of replacing it, so the
     * adapter keeps pointing at the same list object.
     */
    public List<FilePrivateItem> files;
    public List<FilePrivateItem> selectedFiles;
    public FilePrivateAdapter adapter;
    public ListView listView;
    public LinearLayout addEditHelpLayout;
    public RelativeLayout descriptionLayout;
    public LinearLayout restoreDeleteCancelLayout;
    public Button restoreButton;
    private final int stateOn = 1;
    private final int stateOff = 0;
    /**
     * 0 means normal browsing and 1 means the restore/delete/cancel bar is shown. Only onClickEdit
     * changes it, using stateOff and stateOn.
     */
    public int editMode = 0;
    public AppPrefs settings;
    /**
     * Filled in onCreate by decoding the stored app id bytes with the platform default charset,
     * and empty until then.
     */
    public String secretKey = "";
    ScanBackupTask loadTask;
    boolean busy = false;
    public Context context;

    public FilePrivateActivity() {
        files = new ArrayList<>();
        selectedFiles = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = AppPrefs.getInstance(this);
        secretKey = new String(AppIdStore.loadAppId(this));
        context = this;
        setContentView(R.layout.layout_main_notice_listview_not_home);

        addEditHelpLayout = (LinearLayout) findViewById(R.id.ll_layout_add_edit_help);
        descriptionLayout = (RelativeLayout) findViewById(R.id.layout_description);
        restoreDeleteCancelLayout = (LinearLayout) findViewById(R.id.ll_layout_restore_delete_cancel);

        TextView descriptionTV = (TextView) findViewById(R.id.description_tv);
        descriptionTV.setText(Html.fromHtml(getString(R.string.file_description)));
        TextView titleTV = (TextView) findViewById(R.id.tv_banner_bms_notice_title);
        titleTV.setText(getString(R.string.file_private));
        ImageView backgroundTitle = (ImageView) findViewById(R.id.iv_banner_bms_notice_bg_title);
        backgroundTitle.setBackgroundResource(R.drawable.bg_safe_box_file_title);
        ImageButton back = (ImageButton) findViewById(R.id.ib_banner_bms_notice_back);
        back.setOnClickListener(new CloseClickListener(this));

        restoreButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_restore);
        restoreButton.setOnClickListener(new DeleteSelectedClickListener2(this));
        Button delete = (Button) findViewById(R.id.b_layout_restore_delete_cancel_delete);
        delete.setOnClickListener(new DeleteConfirmClickListener2(this));
        Button cancel = (Button) findViewById(R.id.b_layout_restore_delete_cancel_cancel);
        cancel.setOnClickListener(new ToggleSelectModeClickListener2(this));

        adapter = new FilePrivateAdapter(this, files);
        listView = (ListView) findViewById(R.id.lv_layout_main_listview_content);
        listView.setOnItemClickListener(new FileItemClickListener(this));
        listView.setOnItemLongClickListener(new FilePrivateItemLongClickListener(this));
        // The first scan starts here. onResume runs right after onCreate and checks this task's
        // status, so it normally does not start a second scan while this one is running.
        loadTask = new ScanBackupTask(this);
        loadTask.execute(new Void[0]);
    }

    @Override
    protected void onResume() {
        // The list reloads on every return to the screen unless a scan is still in progress.
        // Emptying the list first keeps entries from the previous scan out of it.
        if (loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            files.clear();
            loadTask = new ScanBackupTask(this);
            loadTask.execute(new Void[0]);
        }
        // Temporary files are cleared on every resume, and the login check then runs with this
        // activity.
        SafeBoxFiles.clearTempFiles(this);
        BmsUtils.finishIfNotLoggedIn(this);
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations turns off the transition. Since onBackPressed and
        // onClickAdd both end in finish, leaving through either is unanimated.
        overridePendingTransition(0, 0);
    }

    public void onClickAdd(View view) {
        // Opens the import screen and closes this one. The import screen starts this activity
        // again when the user backs out of its volume list or a volume root.
        Intent fileImport = new Intent(FilePrivateActivity.this, FilePrivateImportActivity.class);
        startActivity(fileImport);
        finish();
    }

    public void onClickEdit(View view) {
        // Each mode shows exactly one of the two bars: Add/Edit/Help in normal mode,
        // Restore/Delete/Cancel in edit mode. notifyDataSetChanged afterwards redraws the list
        // rows under the new mode.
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
        BmsUtils.showDialogWithTitleAndFlag(this, "", getString(R.string.help_private_file));
    }

    /**
     * Returns null when SafeBoxFiles gives no file directory, and an empty list when the directory
     * is empty or cannot be listed. Otherwise it returns one item for each listed file whose
     * processing did not throw.
     */
    public final List<FilePrivateItem> loadFiles(Context ctx) {
        List<FilePrivateItem> items = new ArrayList<FilePrivateItem>();

        File fileHome = SafeBoxFiles.getFileDir(ctx);
        if (fileHome == null) {
            return null;
        }
        final File[] files = fileHome.listFiles();
        if (files == null || files.length <= 0) {
            return items;
        }

        for (int i = 0; i < files.length; i++) {
            try {
                FilePrivateItem contact = new FilePrivateItem(this);
                final File file = files[i];
                String encryptedPath = file.getName();
                FileRecord fileRecord;
                // The stored file name is the lookup key. ctx is used only to find the directory;
                // the database helper and the items use this activity.
                fileRecord = FileDatabaseHelper.getInstance(this).queryByStoredName(encryptedPath);
                if (fileRecord != null) {
                    // path and size come from the file on disk, while name and parentPath come
                    // from the database record.
                    contact.name = fileRecord.oldName;
                    contact.path = file.getAbsolutePath();
                    contact.size = file.length();
                    contact.parentPath = fileRecord.oldParent;
                    contact.encryptedPath = fileRecord.storedName;

                    items.add(contact);
                } else {
                    // Files without a database record are registered on the fly
                    FileRecord item = new FileRecord();
                    item.oldName = file.getName();
                    // replace removes every occurrence of ".bk", not only the suffix.
                    // "photo.jpg.bk" becomes "photo.jpg", and "my.bkup.bk" becomes "myup".
                    if(file.getName().endsWith(".bk")) {
                        item.oldName = file.getName().replace(".bk", "");
                    }
                    item.path = file.getAbsolutePath();
                    // The recorded parent is the external storage root joined with the recovered
                    // name. "photo.jpg.bk" therefore gets the storage root plus "/photo.jpg", a
                    // path that ends with the file name rather than a folder.
                    item.oldParent = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + item.oldName;
                    // The record keeps the size as text, while the list item keeps the long
                    // returned by File.length().
                    item.size = String.valueOf(file.length());
                    item.storedName = file.getName();
                    // The new record is keyed by the unchanged file name, the same value that
                    // queryByStoredName receives above.
                    FileDatabaseHelper.getInstance(this).insertFile(item);

                    FilePrivateItem filePrivateItem = new FilePrivateItem(this);
                    filePrivateItem.name = item.oldName;
                    // item.oldName has already been stripped, so this check only matters for a name
                    // that still ends in ".bk" after replace. It rebuilds the name from the raw
                    // file name.
                    if(filePrivateItem.name.endsWith(".bk")) {
                        filePrivateItem.name = file.getName().replace(".bk", "");
                    }
                    filePrivateItem.path = file.getAbsolutePath();
                    filePrivateItem.size = file.length();
                    filePrivateItem.parentPath = item.oldParent;
                    filePrivateItem.encryptedPath = item.storedName;

                    items.add(filePrivateItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return items;
    }
}
