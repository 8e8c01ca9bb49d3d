/*
 * Finishes the hosting FilePrivateActivity when its view is clicked, which closes the screen.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.file.FilePrivateActivity;

public final class CloseClickListener implements View.OnClickListener {
	final FilePrivateActivity activity;

	public CloseClickListener(FilePrivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
