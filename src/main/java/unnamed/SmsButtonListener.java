/*
 * Opens the messaging screen for a row's contact when its SMS icon is tapped. It looks up the
 * message thread for the captured number, passes thread id, number and name with open_from_contact
 * set, marks that thread read, and starts the screen from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.safebox.contact.ContactPrivateActivity;
import com.braverex.safebox.message.BkavMessageActivity;

final class SmsButtonListener implements View.OnClickListener {
	
	final ContactListAdapter	adapter;
	final String				number;
	final String				name;

	SmsButtonListener( ContactListAdapter adapter, String number, String name ) 
	{
		this.adapter	= adapter;
		this.number		= number;
		this.name		= name;
	}
	
	@Override
    public final void onClick( View v )
    {
        Intent intent = new Intent( adapter.context,
        		BkavMessageActivity.class );
        ContactPrivateActivity.getSettings( adapter.activity );
        int threadId = ContactSettings.getThreadIdForAddress( number );
        intent.putExtra( "thread_id",
                         threadId );
        intent.putExtra( "number",
                         number );
        intent.putExtra( "name",
                         name );
        intent.putExtra( "open_from_contact", true );
        // NEW_TASK lets the start succeed when the adapter's context is not an activity.
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        ContactPrivateActivity.getSettings( adapter.activity );
        ContactSettings.markThreadRead( threadId );
        adapter.context.startActivity( intent );
    }
}
