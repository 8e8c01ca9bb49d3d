/*
 * Click handler that closes the import activity immediately, whatever view state it is in.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.image.ImagePrivateImportActivity;

public final class CloseClickListener2 implements View.OnClickListener {
	final ImagePrivateImportActivity activity;
	public CloseClickListener2(ImagePrivateImportActivity act){
		activity =  act;
	}
	@Override
	public void onClick(View v) {
		activity.finish();

	}

}
