/*
 * Close handler for the private note list that calls BmsUtils.setPendingCount(1) and then finishes
 * the activity.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.note.NotePrivateActivity;

public final class NoteCloseClickListener implements View.OnClickListener {
    final NotePrivateActivity activity;

    public NoteCloseClickListener(NotePrivateActivity notePrivateActivity) {
        this.activity = notePrivateActivity;
    }

    @Override
    public final void onClick(View view) {
        BmsUtils.setPendingCount(1);
        this.activity.finish();
    }
}
