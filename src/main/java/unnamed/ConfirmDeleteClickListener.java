/*
 * Runs when the delete confirmation is accepted. It moves every selected record out of the
 * activity's contact list and passes them to a delete task from the contact manager.
 */
package unnamed;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.braverex.safebox.contact.ContactPrivateActivity;

import java.util.ArrayList;
import java.util.Iterator;

final class ConfirmDeleteClickListener implements View.OnClickListener
{
	final DeleteConfirmClickListener parent;
	final Dialog dialog;


	ConfirmDeleteClickListener(DeleteConfirmClickListener parent, Dialog dialog)
	{
		this.parent = parent;
		this.dialog = dialog;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The dialog closes first, so it closes even when there is nothing to delete.
		dialog.cancel();
		if (ContactPrivateActivity.getContacts(parent.activity).size() <= 0)
		{
			return;
		}
		ArrayList<CallRecord> removeList = new ArrayList<CallRecord>();
		ArrayList<CallRecord> viewCalls = ContactPrivateActivity.getContacts(parent.activity);
		Iterator<CallRecord> iterator = viewCalls.iterator();
		while (iterator.hasNext())
		{
			CallRecord call = iterator.next();
			if (call.selected)
				removeList.add(call);
		}
		// Selected records leave the in-memory list before the task starts. The task receives that
		// same removeList together with the activity's main handler.
		if (removeList.size() > 0)
		{
			ContactPrivateActivity.getContacts(parent.activity).removeAll(removeList);
			ImportManager contactManager = ContactPrivateActivity.getContactManager();
			Handler mainHandler = ContactPrivateActivity.getMainHandler(parent.activity);
			AsyncTask task = contactManager.createDeleteTask(parent.activity, removeList, mainHandler);
			// The task is started with three null arguments.
			Void[] params = new Void[3];
			params[1] = null;
			params[2] = null;
			task.execute(params);
		}
	}
}
