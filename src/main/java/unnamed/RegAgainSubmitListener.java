/*
 * Submit-button handler for the registration-again screen. Each click passes the held activity to
 * RegAgainActivity.startRequest.
 */
package unnamed;

import android.view.View;

import com.braverex.setup.RegAgainActivity;

public final class RegAgainSubmitListener implements View.OnClickListener {
	final RegAgainActivity regAgainActivity;
	
	public RegAgainSubmitListener(RegAgainActivity activity) {
		this.regAgainActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		RegAgainActivity.startRequest(regAgainActivity);
	}
}
