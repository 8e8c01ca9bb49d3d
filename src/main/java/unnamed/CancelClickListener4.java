/*
 * Click handler for the registration-again screen. Any click on the view it is attached to
 * finishes the activity it holds.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import com.braverex.setup.RegAgainActivity;

public final class CancelClickListener4 implements View.OnClickListener {
	final RegAgainActivity regAgainActivity;
	
	public CancelClickListener4(RegAgainActivity activity) {
		this.regAgainActivity = activity;
	}

	@Override
	@SuppressLint("InlinedApi")
	public final void onClick(View v) {
		regAgainActivity.finish();
	}
}
