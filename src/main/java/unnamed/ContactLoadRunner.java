/*
 * On confirmation, starts a CallLogImportTask2 on the shared import manager for the given records
 * and stores it as the manager's import task; an empty list starts nothing, and cancelling does
 * nothing.
 */
package unnamed;

import android.content.Context;

import com.braverex.safebox.contact.ContactPrivateActivity;

import java.util.ArrayList;

public final class ContactLoadRunner implements ConfirmCallback {
	
	final ArrayList contacts;

	public ContactLoadRunner( ArrayList contacts )
	{
		this.contacts = contacts;
	}
	
	@Override
    public final void onConfirm()
    {
        if ( contacts.size() > 0 )
        {
        	ImportManager manager = ContactPrivateActivity.getContactManager();
        	Context context = ContactPrivateActivity.getAppContext();
        	manager.importTask = new CallLogImportTask2( manager,
        												context,
        												contacts );
        	manager.importTask.execute(null, null, null);
        }
    }
	
	@Override
    public final void onCancel() {
		return;
	}
}
