/*
 * Shows one private note for writing or editing and leaves saving to NoteSaveClickListener. The
 * note_is_new extra chooses between empty fields and fields filled from the note_id, note_title
 * and note_body extras. encrypt and decrypt wrap CipherUtil with a key from AppIdStore.loadAppId
 * and are public. Every exit goes through the overridden finish, which closes the screen without
 * an animation.
 */
package com.braverex.safebox.note;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AppIdStore;
import unnamed.BackClickListener4;
import unnamed.BmsUtils;
import unnamed.CipherUtil;
import unnamed.DrawableIds4;
import unnamed.FinishClickListener2;
import unnamed.NoteSaveClickListener;
import unnamed.ResourceIds8;
import unnamed.ViewIds5;

public class NotePrivateOpenActivity extends Activity {
    public EditText titleEdit;
    public EditText contentEdit;
    public int noteId;
    public boolean isNew = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_note_private_open);
        TextView title = (TextView) findViewById(R.id.tv_banner_bms_notice_title);
        title.setText(getString(R.string.note_private));

        ImageView titleBg = (ImageView) findViewById(R.id.iv_banner_bms_notice_bg_title);
        titleBg.setBackgroundResource(DrawableIds4.bg_safe_box_note_title);

        ImageButton backButton = (ImageButton) findViewById(R.id.ib_banner_bms_notice_back);
        backButton.setOnClickListener(new FinishClickListener2(this));

        titleEdit = (EditText) findViewById(R.id.et_activity_note_private_open_title);
        contentEdit = (EditText) findViewById(R.id.et_activity_note_private_open_content);

        // A missing extra counts as a new note.
        isNew = getIntent().getBooleanExtra("note_is_new", true);
        if (!isNew) {
            // noteId becomes -1 when an existing note arrives without an id.
            noteId = getIntent().getIntExtra("note_id", -1);
            titleEdit.setText(getIntent().getStringExtra("note_title"));
            contentEdit.setText(getIntent().getStringExtra("note_body"));
            // The cursor goes to the end of the body so typing continues the existing text.
            contentEdit.setSelection(contentEdit.getText().length());
            contentEdit.requestFocus();
        }
        ((Button) findViewById(R.id.b_layout_delete_cancel_delete)).setText(getText(R.string.button_bar_save));
        ((Button) findViewById(R.id.b_layout_delete_cancel_delete))
                .setOnClickListener(new NoteSaveClickListener(this));
        ((Button) findViewById(R.id.b_layout_delete_cancel_cancel))
                .setOnClickListener(new BackClickListener4(this));
        super.onCreate(savedInstanceState);
    }

    /**
     * Decrypts with the key loaded from AppIdStore; any exception, including a failed key load,
     * yields an empty string instead of propagating.
     */
    public final String decrypt(String input) {
        try {
            return CipherUtil.decrypt(
            		AppIdStore.loadAppId(
            				getApplicationContext()), input);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Encrypts with the same key, for saving; a failure returns an empty string.
     */
    public final String encrypt(String input) {
        try {
            return CipherUtil.encrypt(AppIdStore.loadAppId(getApplicationContext()), input);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Intent launcher = new Intent(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_HOME);
            startActivity(launcher);
            finish();
        }
        // Back finishes the screen here, and the event still reaches the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BmsUtils.finishIfNotLoggedIn(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
