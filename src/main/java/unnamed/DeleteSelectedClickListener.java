/*
 * Without asking, moves every selected record out of the activity's contact list and hands them,
 * with the main handler, to the contact manager's restore task. Nothing happens when the list is
 * empty or nothing is selected.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.braverex.safebox.contact.ContactPrivateActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteSelectedClickListener implements View.OnClickListener
{
	final ContactPrivateActivity activity;

	public DeleteSelectedClickListener(ContactPrivateActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		if (ContactPrivateActivity.getContacts(activity).size() <= 0)
		{
			return;
		}
		ArrayList<CallRecord> removeList = new ArrayList<CallRecord>();
		ArrayList<CallRecord> viewCalls = ContactPrivateActivity.getContacts(activity);
		Iterator<CallRecord> iterator = viewCalls.iterator();
		while(iterator.hasNext())
		{
			CallRecord call = iterator.next();
			if (call.selected)
			{
				removeList.add(call);
			}
		}
		if (removeList.size() > 0)
		{
			// Records leave the visible list before the task runs, and the task gets that same
			// removeList.
			ContactPrivateActivity.getContacts(activity).removeAll(removeList);
			ImportManager contactManager = ContactPrivateActivity.getContactManager();
			Handler mainHandler = ContactPrivateActivity.getMainHandler(activity);
			AsyncTask task = contactManager.createRestoreTask(activity, removeList, mainHandler);
			// The task is started with three null arguments.
			Void[] taskParams = new Void[3];
			taskParams[1] = null;
			taskParams[2] = null;
			task.execute(taskParams);
		}
	}
}
