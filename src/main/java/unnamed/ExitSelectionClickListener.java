/*
 * Leaves note selection mode: with mode 0, NoteListAdapter hides and unchecks every box on redraw,
 * and the two button bars swap back. The selected flags on the notes themselves are not cleared.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.note.NotePrivateActivity;

public final class ExitSelectionClickListener implements View.OnClickListener {
    final NotePrivateActivity activity;

    public ExitSelectionClickListener(NotePrivateActivity notePrivateActivity) {
        this.activity = notePrivateActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.editMode = 0;
        this.activity.addEditHelpLayout.setVisibility(View.VISIBLE);
        this.activity.restoreDeleteLayout.setVisibility(View.GONE);
        this.activity.adapter.notifyDataSetChanged();
    }
}
