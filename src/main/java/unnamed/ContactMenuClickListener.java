/*
 * Carries out the long-press menu choice for one contact. The record is read through the
 * long-press listener's activity at the position that listener saved, and it is wrapped in a
 * one-element list so the delete and restore tasks can take it. Each handled case dismisses the
 * static dialog the long-press listener opened.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.braverex.safebox.contact.ContactPrivateActivity;
import com.braverex.safebox.contact.ContactPrivateDetailActivity;
import com.braverex.safebox.message.BkavMessageActivity;

import java.util.ArrayList;

/**
 * Runs the long-press menu choice against the record at pressedPosition. The menu indexes map to
 * actions as follows: 0 dials, 1 opens messaging, 2 opens detail, 3 restores, 4 deletes.
 */
final class ContactMenuClickListener implements AdapterView.OnItemClickListener {
	
	final ContactItemLongClickListener	parent;

	ContactMenuClickListener( ContactItemLongClickListener parent )
	{
		this.parent = parent;
	}
	
	@Override
    public final void onItemClick( AdapterView<?> adapterView, View view, int position, long id )
    {
        // pressedPosition must still index the same record, so the list must not change between
        // the long press and this click.
        CallRecord record = ContactPrivateActivity.getContacts( parent.activity ).get( parent.activity.pressedPosition );
        String 			name	= null;
        String 			number	= null;
        ArrayList<CallRecord> 	contacts = new ArrayList< CallRecord>(); 
        
        name = record.name;
        number = record.number;
        contacts.add( record );

        // A position with no case, such as 5, does nothing and leaves the dialog open.
        switch ( position )
        {
        	case 0:
        		BmsUtils.dialNumber( ContactPrivateActivity.getAppContext(), number );
        		ContactPrivateActivity.dialog.dismiss();
        		break;
        		
        	case 1:
        		// Runs before the static thread calls below, which use ContactSettings directly.
        		ContactSettings.getInstance( ContactPrivateActivity.getAppContext() );
        		Intent intent = new Intent( ContactPrivateActivity.getAppContext(),
	        			 BkavMessageActivity.class );
        		ContactPrivateActivity.getAppContext();
	        	// Looks up the message thread for the number, marks it read, then opens the
	        	// messaging screen on it with open_from_contact set.
	        	int threadId = ContactSettings.getThreadIdForAddress( number );
	            intent.putExtra( "thread_id", threadId );
	            intent.putExtra( "number", number );
	            intent.putExtra( "open_from_contact", true );
	            ContactSettings.markThreadRead( threadId );
	            ContactPrivateActivity.getAppContext().startActivity( intent );
	            ContactPrivateActivity.dialog.dismiss();
	            break;

        	case 2:
        		Intent i = new Intent( parent.activity, ContactPrivateDetailActivity.class );
    	        i.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
    	        i.putExtra( "extra_phone_number", number );  
    	        i.putExtra( "extra_name", name );            
    	        // As with a row tap, the record's date is sent as the id extra.
    	        i.putExtra( "extra_id", record.date );
    	        i.putExtra( "extra_is_new_contact", false );
    	        parent.activity.startActivity( i );
    	        ContactPrivateActivity.dialog.dismiss();
    	        break;

        	case 4:
	                if ( contacts.size() > 0 )
	                {
	                	// The record is removed from the shown list first, then the delete task
	                	// gets the one-element list and the main handler.
	                	ContactPrivateActivity.getContacts( parent.activity ).removeAll( contacts );
	    	            ContactPrivateActivity.dialog.dismiss();
	                    ContactPrivateActivity.getContactManager().createDeleteTask( parent.activity,
	                                                                 				contacts,
	                                                                 				ContactPrivateActivity.getMainHandler( parent.activity )).execute( null, null, null );
	                }
	            break;
	            
        	case 3:
	                if ( contacts.size() > 0 )
	                {
	                	// Restore keeps the delete order: drop the record from the shown list,
	                	// close the dialog, then run the restore task.
	                	ContactPrivateActivity.getContacts( parent.activity ).removeAll( contacts );
	    	            ContactPrivateActivity.dialog.dismiss();
	                    ContactPrivateActivity.getContactManager().createRestoreTask( parent.activity,
	                                                                				contacts,
	                                                                 				ContactPrivateActivity.getMainHandler( parent.activity )).execute( null, null, null );
	                }
	            break;
        }
    }
}
