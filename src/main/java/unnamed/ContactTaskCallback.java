/*
 * Confirmation callback: confirming starts a ContactListTask for the stored activity and list with
 * three null arguments, while cancelling does nothing.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

public final class ContactTaskCallback implements ConfirmCallback
{
	final Activity activity;
	final ArrayList list;

	public ContactTaskCallback(Activity activity, ArrayList list)
	{
		this.activity = activity;
		this.list = list;
	}

	@Override
	public final void onConfirm()
	{
		ContactListTask task = new ContactListTask(activity, list);
		Void[] params = new Void[3];
		params[1] = null;
		params[2] = null;
		task.execute(params);
	}

	@Override
	public final void onCancel()
	{}
}
