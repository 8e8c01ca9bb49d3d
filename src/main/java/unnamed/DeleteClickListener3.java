/*
 * Delete button handler for the private note list that only asks for confirmation. The
 * DeleteConfirmCallback it passes reads the selected notes back through this listener's activity
 * once the user agrees.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import com.braverex.safebox.note.NotePrivateActivity;

public final class DeleteClickListener3 implements View.OnClickListener {
    final NotePrivateActivity activity;

    public DeleteClickListener3(NotePrivateActivity notePrivateActivity) {
        this.activity = notePrivateActivity;
    }

    @Override
    public final void onClick(View view) {
        BmsUtils.showDialogWithCallback(this.activity, this.activity.getString(R.string.confirm_delete_private_note), new DeleteConfirmCallback(this));
    }
}
