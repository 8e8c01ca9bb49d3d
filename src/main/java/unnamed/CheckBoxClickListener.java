/*
 * Per-row checkbox handler that flips the selection flag for one list position, then redraws the
 * list and updates the restore button.
 */
package unnamed;

import android.view.View;

final class CheckBoxClickListener implements View.OnClickListener {
    final FileListAdapter adapter;
    final int position;

    CheckBoxClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The stored flag is toggled rather than read from the checkbox, so checkedStates stays
        // the source of truth for every row.
        this.adapter.activity.checkedStates.set(this.position, !this.adapter.activity.checkedStates.get(this.position));
        this.adapter.activity.adapter.notifyDataSetChanged();
        // The restore button is enabled only while at least one row is still checked.
        if ((this.adapter.activity.checkedStates == null) || !this.adapter.activity.checkedStates.contains(Boolean.TRUE)) {
            this.adapter.activity.restoreButton.setEnabled(false);
        } else {
            this.adapter.activity.restoreButton.setEnabled(true);
        }
    }
}
