package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.braverex.safebox.video.VideoPrivateImportActivity;

/**
 * Handles item clicks on the folder-selection grid in the video import flow.
 *
 * <p>When the import screen is in grid view (first step: choosing a folder),
 * tapping a grid cell records which folder was selected and launches a
 * background task ({@link FileCheckTask}) to resolve thumbnail file paths for
 * that folder's items before switching to the list view.
 *
 * <p>Clicks are ignored if the screen is not currently in grid view (step 1).
 */
public final class ImportGridItemClickListener implements AdapterView.OnItemClickListener {

	final VideoPrivateImportActivity activity;

	public ImportGridItemClickListener(final VideoPrivateImportActivity act) {
		this.activity = act;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>Records the tapped position as the selected folder index and executes
	 * {@link FileCheckTask} to populate thumbnail file paths, which in turn
	 * triggers the transition to the list view.
	 */
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The grid shows while currentView is 1. FileCheckTask sets it to 2 only when it finishes.
		if (this.activity.currentView == 1) {
		
			// pendingCount holds the index of the tapped folder in selectedItems. FileCheckTask
			// and the list adapters read it, so it must be set before the task starts.
			this.activity.pendingCount = position;
			new FileCheckTask(this.activity).execute();
		}
	}



}
