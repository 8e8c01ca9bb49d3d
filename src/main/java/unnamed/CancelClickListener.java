/*
 * Cancels the activity's shared static dialog when its cancel button is pressed, namely the dialog
 * PrivateContactHandler built most recently.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.contact.ContactPrivateActivity;

final class CancelClickListener implements View.OnClickListener
{
	final PrivateContactHandler handler;

	CancelClickListener(PrivateContactHandler owner)
	{
		this.handler = owner;
	}

	@Override
	public final void onClick(View v)
	{
		ContactPrivateActivity.dialog.cancel();
	}
}
