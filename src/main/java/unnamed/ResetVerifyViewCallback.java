/*
 * Hides the verify status view and resets the status text to the verifying message, leaving the
 * phone field's enabled state unchanged.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import com.braverex.setup.GetPhoneNumber;

public final class ResetVerifyViewCallback implements ActionCallback {
	final GetPhoneNumber owner;

	public ResetVerifyViewCallback(GetPhoneNumber owner) {
		this.owner = owner;
	}

	@Override
	public final void onAction() {
		this.owner.verifyStatusView.setVisibility(View.INVISIBLE);
		this.owner.statusText.setText(this.owner.getString(R.string.verifying_text));
	}
}
