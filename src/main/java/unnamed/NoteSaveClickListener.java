/*
 * Saves the edited note when the body field is non-empty. Title and body both pass through the
 * activity's encrypt, and the note is inserted if new or otherwise updated under noteId. After
 * saving it starts a backup job, shows a toast and finishes; an empty body only shows the
 * incomplete toast and keeps the screen open.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.Toast;

import com.braverex.safebox.note.NotePrivateOpenActivity;

public final class NoteSaveClickListener implements View.OnClickListener {
    final NotePrivateOpenActivity activity;

    public NoteSaveClickListener(NotePrivateOpenActivity noteopenActivity) {
        this.activity = noteopenActivity;
    }

    @Override
    public final void onClick(View view) {
        Object title;
        // Only the body length is tested, so a note with an empty title and a non-empty body is
        // still saved.
        if (this.activity.contentEdit.getText().toString().length() > 0) {
            String encryptedTitle = this.activity.encrypt(this.activity.titleEdit.getText().toString());
            // A null result from encrypt is stored as an empty string.
            if (encryptedTitle == null) {
                title = "";
            } else {
                title = encryptedTitle;
            }

            String encryptedBody = this.activity.encrypt(this.activity.contentEdit.getText().toString());
            if (encryptedBody == null) {
                encryptedBody = "";
            }

            NoteEntry noteEntry = new NoteEntry((String) title, encryptedBody);

            if (this.activity.isNew) {
                NoteDao.getInstance(this.activity.getApplicationContext());
                NoteDao.insertNote(noteEntry);

            } else {
                // Only updates need the id; insertNote receives the note with its id still at 0.
                noteEntry.id = this.activity.noteId;
                NoteDao.getInstance(this.activity);
                NoteDao.updateNote(noteEntry);
            }

            SafeBoxBackup.startJob2(this.activity);
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.note_import_complete), Toast.LENGTH_LONG).show();
            this.activity.finish();

        } else {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.note_import_incomplete), Toast.LENGTH_LONG).show();
        }
    }
}
