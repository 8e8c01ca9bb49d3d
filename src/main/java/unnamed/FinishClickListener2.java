/*
 * Another note-open click handler that only finishes the activity, without saving the text fields
 * the way NoteSaveClickListener does.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.note.NotePrivateOpenActivity;

public final class FinishClickListener2 implements View.OnClickListener {
    final NotePrivateOpenActivity activity;

    public FinishClickListener2(NotePrivateOpenActivity notePrivateOpenActivity) {
        this.activity = notePrivateOpenActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
