/*
 * Click handler that GalleryQueryTask attaches to the button of its no-photo dialog; a press
 * finishes the task's import activity and then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	
	final GalleryQueryTask galleryQueryTask;
	final Dialog dialog;

	DismissClickListener(GalleryQueryTask galleryQueryTask, Dialog dialog) {
		this.galleryQueryTask = galleryQueryTask;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		galleryQueryTask.activity.finish();
		dialog.dismiss();
	}
}
