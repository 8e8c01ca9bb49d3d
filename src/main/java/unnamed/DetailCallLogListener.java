/*
 * Opens the call-log detail screen for the contact shown in the detail activity, passing its phone
 * number and a display name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.safebox.call.CallLogPrivateDetailActivity;
import com.braverex.safebox.contact.ContactPrivateDetailActivity;

public final class DetailCallLogListener implements View.OnClickListener {
	
	final ContactPrivateDetailActivity	activity;

	public DetailCallLogListener( ContactPrivateDetailActivity activity )
	{
		this.activity = activity;
	}
	
	@Override
    public final void onClick( View v )
    {
        Intent intent = new Intent( activity.getApplicationContext(),
        		CallLogPrivateDetailActivity.class );
        intent.putExtra( "extra_phone_number", ContactPrivateDetailActivity.getPhoneNumber( activity ));
        // Falls back to the phone number when the contact name is null or empty, so a contact
        // saved without a name is passed its number as the name.
        if ( ContactPrivateDetailActivity.getContactName( activity ) != null &&
                ContactPrivateDetailActivity.getContactName( activity ).length() > 0 )
        {
            intent.putExtra( "extra_name", ContactPrivateDetailActivity.getContactName( activity ));
        }
        else
        {
            intent.putExtra( "extra_name", ContactPrivateDetailActivity.getPhoneNumber( activity ));
        }
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        activity.startActivity( intent );
        return;
    }
}
