/*
 * Click handler for the note open screen that only finishes the activity, with no save and no
 * check of the fields.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.note.NotePrivateOpenActivity;

public final class BackClickListener4 implements View.OnClickListener {
    final NotePrivateOpenActivity activity;

    public BackClickListener4(NotePrivateOpenActivity notePrivateOpenActivity) {
        this.activity = notePrivateOpenActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
