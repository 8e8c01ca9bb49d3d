/*
 * OK handler of PrivateContactHandler's dialog. When the activity holds phone numbers, it starts
 * the contact manager's phone-contacts delete task on them, then cancels the shared dialog.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.braverex.safebox.contact.ContactPrivateActivity;

final class RestoreClickListener implements View.OnClickListener
{
	final PrivateContactHandler handler;

	RestoreClickListener(PrivateContactHandler owner)
	{
		this.handler = owner;
	}

	@Override
	public final void onClick(View v)
	{
		if (ContactPrivateActivity.getPhoneNumbers(handler.activity) != null
				&& ContactPrivateActivity.getPhoneNumbers(handler.activity).size() > 0)
		{
			AsyncTask task = ContactPrivateActivity.getContactManager()
					.createPhoneContactsDeleteTask(ContactPrivateActivity.getAppContext(), ContactPrivateActivity.getPhoneNumbers(handler.activity));
			Void[] params = new Void[3];
			params[1] = null;
			params[2] = null;
			task.execute(params);
		}
		
		// This runs even when there are no numbers, so the dialog always closes.
		ContactPrivateActivity.dialog.cancel();
	}
}
