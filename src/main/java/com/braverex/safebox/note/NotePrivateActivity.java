/*
 * Lists private notes and switches between a normal bar (add, edit, help) and a selection bar used
 * for deleting notes. onCreate wires the banner, list, adapter and listeners, then starts a
 * NoteLoadTask. onResume starts a fresh load whenever the previous task is not running. The public
 * fields, such as notes, adapter, editMode and the two bar layouts, are open to the listener,
 * adapter and task classes that receive this activity. Adding a note opens NotePrivateOpenActivity
 * with empty fields.
 */
package com.braverex.safebox.note;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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

import java.util.ArrayList;

import unnamed.BmsUtils;
import unnamed.BmsUtils;
import unnamed.DeleteClickListener3;
import unnamed.DrawableIds4;
import unnamed.ExitSelectionClickListener;
import unnamed.NoteListAdapter;
import unnamed.NoteCloseClickListener;
import unnamed.NoteEntry;
import unnamed.NoteItemClickListener;
import unnamed.NoteLoadTask;
import unnamed.NoteRowHolder;
import unnamed.ResourceIds8;
import unnamed.ViewIds5;

public class NotePrivateActivity extends Activity {
    private final int editFlagOn = 1;
    private final int editFlagOff = 0;
    /**
     * Holds editFlagOff (0, the normal bar) or editFlagOn (1, the selection bar) and starts off.
     */
    public int editMode = 0;
    public ListView listView;
    public Context context;
    public NoteListAdapter adapter;
    public ArrayList<NoteEntry> notes;
    public NoteLoadTask loadTask;
    public NoteRowHolder notesLoader;
    public RelativeLayout descriptionLayout;
    public LinearLayout addEditHelpLayout, restoreDeleteLayout;
    public Button restoreButton;
    Button cancelButton;
    private TextView descriptionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        adapter = new NoteListAdapter(this);
        setContentView(R.layout.layout_main_notice_listview_not_home);

        TextView title = (TextView) findViewById(R.id.tv_banner_bms_notice_title);
        title.setText(getString(R.string.note_private));

        ImageView titleBg = (ImageView) findViewById(R.id.iv_banner_bms_notice_bg_title);
        titleBg.setBackgroundResource(DrawableIds4.bg_safe_box_note_title);

        ImageButton backButton = (ImageButton) findViewById(R.id.ib_banner_bms_notice_back);
        backButton.setOnClickListener(new NoteCloseClickListener(this));

        notes = new ArrayList<NoteEntry>();

        listView = (ListView) findViewById(R.id.lv_layout_main_listview_content);
        listView.setAdapter(adapter);

        addEditHelpLayout = (LinearLayout) findViewById(R.id.ll_layout_add_edit_help);
        restoreDeleteLayout = (LinearLayout) findViewById(R.id.ll_layout_restore_delete_cancel);
        addEditHelpLayout.setVisibility(View.VISIBLE);
        restoreDeleteLayout.setVisibility(View.GONE);

        descriptionLayout = (RelativeLayout) findViewById(R.id.layout_description);
        descriptionText = (TextView) findViewById(R.id.description_tv);
        // The description string is parsed as HTML so its markup shows as formatting.
        descriptionText.setText(Html.fromHtml(getString(R.string.note_description)));

        restoreButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_restore);
        // The selection bar's restore button is relabeled Delete and handled by
        // DeleteClickListener3, while that bar's own delete button is hidden.
        restoreButton.setText(getString(R.string.button_delete));
        cancelButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_cancel);

        Button deleteButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_delete);
        deleteButton.setVisibility(View.GONE);

        cancelButton.setOnClickListener(new ExitSelectionClickListener(this));
        restoreButton.setOnClickListener(new DeleteClickListener3(this));
        listView.setOnItemClickListener(new NoteItemClickListener(this));

        // The task is kept in a field so onResume can check whether it is still running.
        loadTask = new NoteLoadTask(this);
        loadTask.execute();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // A load still running from onCreate is not duplicated; otherwise the list is emptied and
        // a new task is created, because an AsyncTask instance can be executed only once.
        if (loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            notes.clear();
            loadTask = new NoteLoadTask(this);
            loadTask.execute();
        }

        BmsUtils.finishIfNotLoggedIn(this);

        super.onResume();
    }

    public void onClickAdd(View view) {
        Intent intent = new Intent(context, NotePrivateOpenActivity.class);
        // The flag tells NotePrivateOpenActivity to start with empty fields instead of reading the
        // note extras.
        intent.putExtra("note_is_new", true);
        context.startActivity(intent);
        // Passing 0 for both animations opens the editor without a transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Toggles the mode and swaps which bar is visible; the adapter is notified so the visible rows
     * are rebuilt for the new mode. Entering selection mode starts with the delete button
     * disabled.
     */
    public void onClickEdit(View view) {
        if (editMode == editFlagOff) {
            editMode = editFlagOn;
            addEditHelpLayout.setVisibility(View.GONE);
            restoreDeleteLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            restoreButton.setEnabled(false);
        } else {
            editMode = editFlagOff;
            addEditHelpLayout.setVisibility(View.VISIBLE);
            restoreDeleteLayout.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    public void onClickHelp(View view) {
        BmsUtils.showDialogWithTitleAndFlag(this, "", getString(R.string.help_private_note));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home opens the launcher and finishes this screen; the event is still passed on to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Intent launcher = new Intent(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_HOME);
            startActivity(launcher);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        BmsUtils.setPendingCount(1);
        super.onBackPressed();
    }
}
