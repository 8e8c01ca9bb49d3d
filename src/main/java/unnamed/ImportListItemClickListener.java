package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;

import com.braverex.safebox.video.VideoPrivateImportActivity;

/**
 * Handles item clicks on the video list in the import screen (step 2 of 2).
 *
 * <p>Tapping a video row toggles its selection state for import and updates
 * the "Import" button label and enabled state to reflect the current number
 * of selected videos.
 *
 * <p>Clicks are ignored if the screen is not currently in list view (step 2).
 *
 * @see VideoPrivateImportActivity
 * @see PrivateItem
 */
public final class ImportListItemClickListener implements AdapterView.OnItemClickListener {

	final VideoPrivateImportActivity activity;
	final Button importButton;

	public ImportListItemClickListener(final VideoPrivateImportActivity act, final Button btnImport) {
		this.activity = act;
		this.importButton = btnImport;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>Toggles the {@code selected} flag on the clicked {@link PrivateItem},
	 * updates the check-box in the row view, then recounts the selected items
	 * of the current folder to refresh the Import-button state and label.
	 */
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		
		// Row positions only map to the current folder's videos while the list (currentView 2) is
		// showing.
		if (this.activity.currentView != 2) {
			return;
		}

		// The row position is used directly as the index into the folder's videos, matching the
		// row order of ImportSelectionAdapter.
		final PrivateItem item = this.activity.selectedItems.get(this.activity.pendingCount).videos.get(position);
		// The row's check box is updated alongside the item flag, so the visible row matches
		// without waiting for the adapter to rebind it.
		final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_row_video_private_check_box);

		// Toggle selection state
		if (item.selected) {
			item.selected = false;
			checkBox.setChecked(false);
		} else {
			item.selected = true;
			checkBox.setChecked(true);
		}

		// Count how many videos of the current folder are selected
		int selectedCount = 0;
		// The count is taken over the whole folder after each tap, so the label always follows the
		// flags.
		final int folderVideoCount = this.activity.selectedItems.get(this.activity.pendingCount).videos.size();
		
		for (int i = 0; i < folderVideoCount; i++) {
			
			if (this.activity.selectedItems.get(this.activity.pendingCount).videos.get(i).selected) {
				selectedCount++;
			}
		}

		// For example, three selected videos show the import label followed by " (3)". With none
		// selected, the button is disabled and shows the plain label.
		if (selectedCount > 0) {
			this.importButton.setEnabled(true);
			this.importButton.setText(activity.getResources().getString(R.string.button_import) + " (" + selectedCount + ")");
		} else {
			this.importButton.setEnabled(false);
			this.importButton.setText(activity.getResources().getString(R.string.button_import));
		}
	}

}
