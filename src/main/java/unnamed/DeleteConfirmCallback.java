/*
 * Runs after the user confirms a note delete: it removes every selected note through NoteDao,
 * toasts the count, reloads the list unless a load is already running, leaves edit mode and starts
 * a backup job. Any exception in these steps is caught and only logged, so a failure partway
 * through keeps the deletes already made.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

final class DeleteConfirmCallback implements ConfirmCallback {
    final DeleteClickListener3 owner;

    DeleteConfirmCallback(DeleteClickListener3 ownerPara) {
        this.owner = ownerPara;
    }

    @Override
    public final void onConfirm() {
        try {
            // Counts deletes for the toast; with two of five notes selected it shows "2 " followed
            // by the deleted-count text.
            int finishedCount = 0;
            for (int i = 0; i < this.owner.activity.notes.size(); i++) {
                if (this.owner.activity.notes.get(i).selected) {
                    finishedCount++;
                    // getInstance is called before each static delete and its return value is
                    // discarded.
                    NoteDao.getInstance(this.owner.activity.getApplicationContext());
                    NoteDao.deleteNote(this.owner.activity.notes.get(i).id);
                }
            }

            Toast.makeText(this.owner.activity.getApplicationContext(), finishedCount + " " + this.owner.activity.getString(R.string.note_count_deleted), Toast.LENGTH_LONG).show();
            this.owner.activity.adapter.notifyDataSetChanged();
            // An AsyncTask instance can execute only once, so a new NoteLoadTask replaces the old
            // one. The reload is skipped while the current task is RUNNING. The notes are cleared
            // first so the list shows empty until doInBackground assigns the fresh list.
            if (this.owner.activity.loadTask.getStatus() != AsyncTask.Status.RUNNING) {
                this.owner.activity.notes.clear();
                this.owner.activity.loadTask = new NoteLoadTask(this.owner.activity);
                this.owner.activity.loadTask.execute(new Void[0]);
                this.owner.activity.adapter.notifyDataSetChanged();
            }
            // Mode 0 makes NoteListAdapter hide the check boxes; showing the add/help bar and
            // hiding the restore/delete bar is the same switch ExitSelectionClickListener makes.
            this.owner.activity.editMode = 0;
            this.owner.activity.addEditHelpLayout.setVisibility(View.VISIBLE);
            this.owner.activity.restoreDeleteLayout.setVisibility(View.GONE);
            this.owner.activity.adapter.notifyDataSetChanged();
            SafeBoxBackup.startJob2(this.owner.activity.context);
        } catch (Exception e) {
            BmsUtils.appendBmsLog("BkavPrivateNote::" + e.getMessage());
        }
    }

    @Override
    public final void onCancel() {
    }
}
