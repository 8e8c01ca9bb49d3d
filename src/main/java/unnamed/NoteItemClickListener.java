/*
 * Handles taps on the private note list in two modes. In mode 0 it opens the tapped note in
 * NotePrivateOpenActivity. In any other mode it toggles the note's selected flag and enables the
 * restore button only while at least one note is selected.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.braverex.safebox.note.NotePrivateActivity;
import com.braverex.safebox.note.NotePrivateOpenActivity;

public final class NoteItemClickListener implements AdapterView.OnItemClickListener {
    final NotePrivateActivity activity;

    public NoteItemClickListener(NotePrivateActivity notePrivateActivity) {
        this.activity = notePrivateActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.editMode == 0) {
            NoteEntry note = this.activity.notes.get(position);
            // The extras carry the stored title, body and id, and note_is_new false marks the note
            // as an existing one.
            Intent intent = new Intent(this.activity.context, NotePrivateOpenActivity.class);
            intent.putExtra("note_title", note.title);
            intent.putExtra("note_body", note.body);
            intent.putExtra("note_id", note.id);
            intent.putExtra("note_is_new", false);
            this.activity.context.startActivity(intent);
            // Zero animation ids turn off the transition between the two screens.
            this.activity.overridePendingTransition(0, 0);
            return;
        }

        NoteEntry note = this.activity.notes.get(position);
        boolean selected = !note.selected;
        note.selected = selected;
        this.activity.adapter.notifyDataSetChanged();
        // The scan stops at the first selected note. For example, toggling off the only selected
        // note leaves none selected, so the button is disabled.
        boolean anySelected = false;
        for (int i = 0; i < this.activity.notes.size(); i++) {
            if (this.activity.notes.get(i).selected) {
                anySelected = true;
                break;
            }
        }
        if (anySelected) {
            this.activity.restoreButton.setEnabled(true);
        } else {
            this.activity.restoreButton.setEnabled(false);
        }
    }
}
