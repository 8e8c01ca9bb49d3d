/*
 * Puts the phone entry screen back into its editable state by re-enabling the number field, hiding
 * the status view and resetting the status text to the verifying message.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import com.braverex.setup.GetPhoneNumber;

public final class EnableVerifyViewCallback implements ActionCallback {
	final GetPhoneNumber owner;

	public EnableVerifyViewCallback(GetPhoneNumber owner) {
		this.owner = owner;
	}

	@Override
	public final void onAction() {
		this.owner.phoneEditText.setEnabled(true);
		this.owner.verifyStatusView.setVisibility(View.INVISIBLE);
		this.owner.statusText.setText(this.owner.getString(R.string.verifying_text));
	}
}
