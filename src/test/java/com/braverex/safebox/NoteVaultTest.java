package com.braverex.safebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.safebox.note.BkavPrivateNoteVoiceImportActivity;
import com.braverex.safebox.note.NotePrivateActivity;
import com.braverex.safebox.note.NotePrivateOpenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.NoteDao;
import unnamed.NoteEntry;

@RunWith(RobolectricTestRunner.class)
public class NoteVaultTest extends VaultTestSupport {
    NotePrivateOpenActivity editor(Intent intent) {
        return Robolectric.buildActivity(NotePrivateOpenActivity.class, intent).setup().get();
    }

    void save(NotePrivateOpenActivity editor, String title, String body) {
        ((EditText) editor.findViewById(R.id.et_activity_note_private_open_title)).setText(title);
        ((EditText) editor.findViewById(R.id.et_activity_note_private_open_content)).setText(body);
        editor.findViewById(R.id.b_layout_delete_cancel_delete).performClick();
    }

    @Test
    public void savedNoteIsStoredEncryptedAndReadsBack() {
        save(editor(new Intent(app, NotePrivateOpenActivity.class)), "Bank", "PIN 4321");
        SQLiteDatabase db = NoteDao.getInstance(app).getReadableDatabase();
        try (Cursor row = db.rawQuery("select snippet, body from note", null)) {
            assertTrue(row.moveToFirst());
            assertNotEquals("Bank", row.getString(0));
            assertNotEquals("PIN 4321", row.getString(1));
        }
        ArrayList<NoteEntry> notes = NoteDao.getAllNotes(app);
        assertEquals("Bank", notes.get(0).title);
        assertEquals("PIN 4321", notes.get(0).body);

        NotePrivateActivity list = Robolectric.buildActivity(NotePrivateActivity.class).setup().get();
        idle();
        ListView rows = list.findViewById(R.id.lv_layout_main_listview_content);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("Bank", ((TextView) rows.getAdapter().getView(0, null, rows)
                .findViewById(R.id.tv_row_note_private_title)).getText().toString());
    }

    @Test
    public void screensCloseUnlessTheUserIsLoggedIn() {
        AppPrefs.getInstance(app).putInt("LoginOk", 0);
        assertTrue(Robolectric.buildActivity(NotePrivateActivity.class).setup().get().isFinishing());
        assertTrue(editor(new Intent(app, NotePrivateOpenActivity.class)).isFinishing());
    }

    @Test
    public void voiceNoteRecordsToTheTempFileUntilStopped() {
        BkavPrivateNoteVoiceImportActivity recorder = Robolectric.buildActivity(BkavPrivateNoteVoiceImportActivity.class).setup().get();
        recorder.findViewById(R.id.note_record_image).performClick();
        assertEquals(1, recorder.recordState);
        recorder.findViewById(R.id.note_record_image).performClick();
        assertEquals(0, recorder.recordState);
    }

    @Test
    public void editingANoteUpdatesItsRow() {
        save(editor(new Intent(app, NotePrivateOpenActivity.class)), "Todo", "milk");
        NoteEntry saved = NoteDao.getAllNotes(app).get(0);
        Intent edit = new Intent(app, NotePrivateOpenActivity.class).putExtra("note_is_new", false)
                .putExtra("note_id", saved.id).putExtra("note_title", saved.title).putExtra("note_body", saved.body);
        save(editor(edit), "Todo", "milk, bread");
        ArrayList<NoteEntry> notes = NoteDao.getAllNotes(app);
        assertEquals(1, notes.size());
        assertEquals("milk, bread", notes.get(0).body);
    }

    @Test
    public void aNoteWithoutTextIsNotSaved() {
        NotePrivateOpenActivity editor = editor(new Intent(app, NotePrivateOpenActivity.class));
        save(editor, "Title only", "");
        NoteDao.getInstance(app);
        assertTrue(NoteDao.getAllNotes(app).isEmpty());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void deletingTheSelectedNotesAfterConfirming() {
        save(editor(new Intent(app, NotePrivateOpenActivity.class)), "Keep", "a");
        save(editor(new Intent(app, NotePrivateOpenActivity.class)), "Drop", "b");
        NotePrivateActivity list = Robolectric.buildActivity(NotePrivateActivity.class).setup().get();
        idle();
        list.onClickEdit(null);
        ListView rows = list.findViewById(R.id.lv_layout_main_listview_content);
        int drop = "Drop".equals(list.notes.get(0).title) ? 0 : 1;
        click(rows, drop);
        list.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_dialog_info_button_ok).performClick();
        idle();
        ArrayList<NoteEntry> notes = NoteDao.getAllNotes(app);
        assertEquals(1, notes.size());
        assertEquals("Keep", notes.get(0).title);
        assertEquals(1, rows.getAdapter().getCount());
    }

    /** Each save copies note.db into the vault; after the app's data is cleared, the note list has the notes back. */
    @Test
    public void savedNotesComeBackFromTheVaultsCopyAfterTheAppsDataIsCleared() throws Exception {
        save(editor(new Intent(app, NotePrivateOpenActivity.class)), "Bank", "PIN 4321");
        clearAppData("note.db", "568A9D70qwXby7Me");
        NotePrivateActivity list = Robolectric.buildActivity(NotePrivateActivity.class).setup().get();
        idle();
        assertEquals(1, list.notes.size());
        assertEquals("Bank", list.notes.get(0).title);
        assertEquals("PIN 4321", list.notes.get(0).body);
    }
}
