/*
 * Submits the entered phone number through GetPhoneNumber.submitPhoneNumber when the keyboard's
 * Done action fires and the field is not empty. Other actions and an empty field do nothing.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.braverex.setup.GetPhoneNumber;

public final class PhoneEditorActionListener implements TextView.OnEditorActionListener {
	final GetPhoneNumber owner;

	public PhoneEditorActionListener(GetPhoneNumber owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		try {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				if (owner.phoneEditText.getText().toString().length() > 0) {
					GetPhoneNumber.submitPhoneNumber(owner);
				}
			}
		} catch (Exception e) {
			BmsUtils.appendBmsLog(owner.logTag + "Oncreate()::phoneaction: Exception: " + e.getLocalizedMessage());
		}
		// Returning false leaves the event unconsumed, so the default Done handling still runs.
		return false;
	}
}
