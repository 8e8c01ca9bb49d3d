/*
 * Handles the checkbox of one zip listing row: it flips checkedStates at that row's position and
 * refreshes the list so the row redraws.
 */
package unnamed;

import android.view.View;

final class FileCheckClickListener implements View.OnClickListener {

    final FileListAdapter2 adapter;
    final int position;
    FileCheckClickListener(FileListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The position is fixed when the row is bound, so it is correct only until rows are
        // removed and rebound.
        adapter.zipOpen.checkedStates.set(position, !adapter.zipOpen.checkedStates.get(position));
        adapter.zipOpen.adapter.notifyDataSetChanged();
    }
    
}
