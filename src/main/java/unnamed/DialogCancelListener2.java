/*
 * Cancel listener with an empty body, so cancelling its dialog triggers no extra work.
 */
package unnamed;

import android.content.DialogInterface;

import com.braverex.setup.GetPhoneNumber;

public final class DialogCancelListener2 implements android.content.DialogInterface.OnCancelListener {
	final GetPhoneNumber owner;

	public DialogCancelListener2(GetPhoneNumber owner) {
		this.owner = owner;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
	}
}
