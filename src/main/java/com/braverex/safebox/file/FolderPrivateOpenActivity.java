/*
 * Lists the contents of one password-protected zip archive, or of one folder inside it, in a
 * single-level list. onCreate reads the archive path, the folder prefix and a previous path from
 * the Intent. It opens the archive with the stored password, keeps the entries under that prefix
 * and collapses nested entries. The result goes into filteredFiles, with one flag per row in
 * checkedStates. The adapter and button listeners each get this activity and reach that state
 * through its public fields. onClickEdit switches between a normal bar and a restore/delete/cancel
 * bar, and back navigation reopens FolderPrivateActivity only from the top level.
 */
package com.braverex.safebox.file;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import java.util.Collections;
import java.util.List;

import unnamed.AppIdStore;
import unnamed.BackPressClickListener;
import unnamed.BmsUtils;
import unnamed.DeleteFilesClickListener;
import unnamed.DeleteFromZipClickListener;
import unnamed.DrawableIds4;
import unnamed.FileListAdapter;
import unnamed.FileNameComparator;
import unnamed.OpenDialogDismissListener;
import unnamed.OpenItemClickListener;
import unnamed.ResourceIds8;
import unnamed.ToggleEditClickListener;
import unnamed.ViewIds5;
import unnamed.ZipArchive;
import net.lingala.zip4j.exception.ZipException;
import unnamed.ZipEntryHeader;

public class FolderPrivateOpenActivity extends Activity {
    public ZipArchive zipArchive;
    /**
     * Headers whose names start with currentHeader, sorted; filteredFiles is the subset of these
     * actually shown.
     */
    List<ZipEntryHeader> entries;
    public String zipFilePath;
    public List<ZipEntryHeader> filteredFiles = new ArrayList<>();
    public List<Boolean> checkedStates = new ArrayList<>();
    String currentHeader = "";
    public String password;
    public FileListAdapter adapter;
    ListView listView;

    public Button restoreButton;

    /**
     * Holds editModeOff or editModeOn; any other value is treated as on by onClickEdit and
     * switched off.
     */
    public int editMode = 0;

    public LinearLayout addEditHelpLayout;
    public LinearLayout restoreDeleteCancelLayout;

    RelativeLayout descriptionLayout;

    /**
     * Initialised with literals, these are compile-time constants, which is what allows them as
     * case labels in onClickEdit.
     */
    private final int editModeOn = 1;
    private final int editModeOff = 0;
    public String oldPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        password = new String(AppIdStore.loadAppId(this));

        setContentView(R.layout.layout_main_notice_listview_not_home);

        addEditHelpLayout = (LinearLayout) findViewById(R.id.ll_layout_add_edit_help);
        restoreDeleteCancelLayout = (LinearLayout) findViewById(R.id.ll_layout_restore_delete_cancel);
        descriptionLayout = (RelativeLayout) findViewById(R.id.layout_description);

        // Starts hidden even though edit mode starts off; only leaving edit mode in onClickEdit
        // makes it visible.
        addEditHelpLayout.setVisibility(View.GONE);

        TextView titleView = (TextView) findViewById(R.id.tv_banner_bms_notice_title);
        titleView.setText(getString(R.string.folder_private));

        ImageView bgTitle = (ImageView) findViewById(R.id.iv_banner_bms_notice_bg_title);
        bgTitle.setBackgroundResource(DrawableIds4.bg_safe_box_folder_title);

        ImageButton backButton = (ImageButton) findViewById(R.id.ib_banner_bms_notice_back);
        backButton.setOnClickListener(new BackPressClickListener(this));

        try {
            Intent intent = getIntent();
            zipFilePath = intent.getStringExtra("zip_file_extra");
            currentHeader = intent.getStringExtra("current_header");
            oldPath = intent.getStringExtra("old_path");

            zipArchive = new ZipArchive(zipFilePath);
            zipArchive.setPassword(password);

            restoreButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_restore);
            restoreButton.setOnClickListener(new DeleteFromZipClickListener(this));

            Button deleteButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_delete);
            deleteButton.setOnClickListener(new DeleteFilesClickListener(this));

            Button cancelButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_cancel);
            cancelButton.setOnClickListener(new ToggleEditClickListener(this));

            List<ZipEntryHeader> temp = zipArchive.getFileHeaders();
            // indexOf(...) == 0 keeps names that begin with the prefix, e.g. "a/" keeps "a/" and
            // "a/b.txt" but drops "x/a/b.txt".
            if (currentHeader != null) {

                entries = new ArrayList<ZipEntryHeader>();
                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).fileName.indexOf(currentHeader) == 0)
                        entries.add(temp.get(i));
                }
            } else {
                entries = temp;
            }
            // Both collapse passes below compare each entry only with the last directory kept, so
            // which rows survive depends on the order this comparator produces.
            Collections.sort(entries, new FileNameComparator(this));

            String lastEntryName;

            if (currentHeader != null) {
                lastEntryName = "*";
                // Index 0 of the sorted list is never shown in this branch, and neither is an
                // entry named exactly currentHeader. Starting from "*", any name without '*' is
                // kept. For example, if sorting gives "a/", "a/b/", "a/b/c.txt", "a/d.txt", the
                // loop keeps "a/b/" and makes it the marker, hides "a/b/c.txt" because it contains
                // the marker, and keeps "a/d.txt".
                for (int i = 1; i < entries.size(); i++) {
                    if (!currentHeader.equals(entries.get(i).fileName)) {
                        if (!entries.get(i).fileName.contains(lastEntryName))
                            filteredFiles.add(entries.get(i));
                        if (entries.get(i).directory && (!entries.get(i).fileName.contains(lastEntryName) || lastEntryName
                                .equals("*")))
                            lastEntryName = entries.get(i).fileName;
                    }
                }
            } else {
                try {
                    // With no entries, get(0) throws IndexOutOfBoundsException. The empty catch
                    // then leaves filteredFiles empty, which gives an empty list.
                    lastEntryName = entries.get(0).fileName;
                    filteredFiles.add(entries.get(0));
                    for (int i = 1; i < entries.size(); i++) {
                        // startsWith hides the descendants of the last kept entry, e.g. after "x/"
                        // the names "x/y.txt" and "x/z/" are hidden but "y/" is kept and becomes
                        // the new marker.
                        if (!entries.get(i).fileName.startsWith(lastEntryName))
                            filteredFiles.add(entries.get(i));
                        if (entries.get(i).directory && !entries.get(i).fileName.startsWith(lastEntryName))
                            lastEntryName = entries.get(i).fileName;
                    }
                } catch (IndexOutOfBoundsException e) {
                }
            }

            // One flag per visible row, all unchecked. This list must stay the same length and
            // order as filteredFiles.
            checkedStates = new ArrayList<Boolean>();
            for (int i = 0; i < filteredFiles.size(); i++) {
                checkedStates.add(false);
            }

            listView = (ListView) findViewById(R.id.lv_layout_main_listview_content);
            // Created after checkedStates is filled, so the adapter first sees both lists at the
            // same length.
            adapter = new FileListAdapter(this);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new OpenItemClickListener(this));
        } catch (ZipException e) {
            e.printStackTrace();
            // A failure to read the archive leaves the screen through onBackPressed, which also
            // finishes the activity.
            onBackPressed();
        }
    }

    public void onClickEdit(View view) {
        switch (editMode) {
            case editModeOff:
                editMode = editModeOn;
                addEditHelpLayout.setVisibility(View.GONE);
                restoreDeleteCancelLayout.setVisibility(View.VISIBLE);
                break;
            case editModeOn:
            default:
                editMode = editModeOff;
                addEditHelpLayout.setVisibility(View.VISIBLE);
                restoreDeleteCancelLayout.setVisibility(View.GONE);

                break;
        }
        // Refreshes the rows after the mode switch so they are redrawn in the new mode.
        adapter.notifyDataSetChanged();
    }

    public void onClickHelp(View view) {
        View mView = View.inflate(this, R.layout.help_dialog, null);

        TextView dialogTitle = (TextView) mView.findViewById(R.id.help_dialog_title);
        TextView dialogMessage = (TextView) mView.findViewById(R.id.help_dialog_message);
        Button dialogClose = (Button) mView.findViewById(R.id.help_dialog_cancle);

        dialogTitle.setText(getString(R.string.file_private));
        dialogMessage.setText(Html.fromHtml(getString(R.string.help_private_file)));

        Dialog dialog = new Dialog(this);
        // A transparent window background lets only the inflated layout's own appearance show.
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.setContentView(mView);
        dialog.show();

        dialogClose.setOnClickListener(new OpenDialogDismissListener(this, dialog));
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations removes the closing transition for every finish,
        // including the ones called from onBackPressed.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Only at the top level is the folder list reopened; inside a folder, finishing simply
        // returns to whatever activity is below.
        if (currentHeader == null || currentHeader.equals("")) {
            Intent i = new Intent(getApplicationContext(), FolderPrivateActivity.class);
            startActivity(i);
        }
        finish();
        FolderPrivateOpenActivity.super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BmsUtils.finishIfNotLoggedIn(this);
    }
}
