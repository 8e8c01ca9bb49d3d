/*
 * Handles the back button by viewState: in state 1 it closes the activity, and in state 2 it puts
 * the two-column imageAdapter grid back and returns to state 1; other states do nothing.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.image.ImagePrivateImportActivity;

public final class BackClickListener2 implements View.OnClickListener {
	final ImagePrivateImportActivity activity;
	public BackClickListener2(ImagePrivateImportActivity act){
		activity = act;
	}
	@Override
	public void onClick(View v) {
		if (activity.viewState == 1) {
			activity.finish();
		} else if (activity.viewState == 2) {
			ImagePrivateImportActivity.getGridView(activity).setNumColumns(2);
			ImagePrivateImportActivity.getGridView(activity).setAdapter(activity.imageAdapter);
			activity.viewState = 1;
		}
	}

}
