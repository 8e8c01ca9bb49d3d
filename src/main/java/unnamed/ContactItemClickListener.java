/*
 * Handles a tap on a row of the private contact list. In edit mode (value 1) the tap toggles the
 * record's selection and check box, then enables Delete and Restore only while at least one record
 * is selected; otherwise it opens the detail screen for the tapped record. Any exception, such as
 * an out-of-range position, is swallowed and the tap has no effect.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.braverex.safebox.contact.ContactPrivateActivity;
import com.braverex.safebox.contact.ContactPrivateDetailActivity;

public final class ContactItemClickListener implements AdapterView.OnItemClickListener {
	
	final ContactPrivateActivity	activity;

	public ContactItemClickListener( ContactPrivateActivity activity )
	{
		this.activity = activity;
	}
	
    @Override
    public final void onItemClick( AdapterView<?> parent, View view, int position, long id )
    {
    	try
    	{
	        // The position is taken as an index into the activity's contact list, so that list and
	        // the rows on screen must be in the same order.
	        CallRecord record = ContactPrivateActivity.getContacts( activity ).get( position );
			if ( ContactPrivateActivity.getEditMode( activity ) == 1 )
			{
				// Found in the tapped row's own view, so the box changes at once without waiting
				// for the adapter to rebind.
				CheckBox cb = ( CheckBox) view.findViewById( R.id.cb_row_contact_private_check_box );
		        if ( record.selected )
		        {
		            record.selected = false;
		            cb.setChecked( false );
		        }
		        else
		        {
		            record.selected = true;
		            cb.setChecked( true );
		        }
		        // Scans from the start and stops at the first selected record; with only the
		        // record at 3 selected, the loop stops at i = 3 and both buttons are enabled.
		        boolean selected = false;
		        for ( int i = 0; i < ContactPrivateActivity.getContacts( activity ).size(); i++ )
		        {
		            if ( ContactPrivateActivity.getContacts( activity ).get( i ).selected )
		            {
		                selected = true;
		                break;
		            }
		        }
		        if ( selected )
		        {
		        	ContactPrivateActivity.getDeleteButton( activity ).setEnabled(true);
		        	ContactPrivateActivity.getRestoreButton( activity ).setEnabled(true);
		        	ContactPrivateActivity.getRestoreButton( activity ).setText( activity.getResources().getString( R.string.button_restore ) );
		        }
		        else
		        {
		        	ContactPrivateActivity.getDeleteButton( activity ).setEnabled(false);
		        	ContactPrivateActivity.getRestoreButton( activity ).setEnabled(false);
		        	ContactPrivateActivity.getRestoreButton( activity ).setText( activity.getResources().getString( R.string.button_restore ) );
		        }
			}
			else
			{
		        Intent i = new Intent( activity, ContactPrivateDetailActivity.class );
		        i.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		        i.putExtra( "extra_phone_number", record.number );
		        i.putExtra( "extra_name", record.name );
		        // The record's date field is what is sent as the id extra.
		        i.putExtra( "extra_id", record.date );
		        i.putExtra( "extra_is_new_contact", false );
		        activity.startActivity( i );
		        activity.overridePendingTransition( 0, 0 );
			}
    	}
    	catch ( Exception ex )
    	{
    		// ignored
    	}
    }
}
