package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.braverex.safebox.call.CallLogPrivateImportActivity;
import com.braverex.safebox.contact.ContactPrivateActivity;
import com.braverex.safebox.contact.ContactPrivateDetailActivity;
import com.braverex.safebox.message.SmsPrivateThreadImportActivity;
import com.braverex.util.ui.ContactsActivity;

/**
 * Dispatches the add-contact choice by comparing the tapped option text with each label, not by
 * its position.
 */
public final class ContactAddOptionListener implements AdapterView.OnItemClickListener {
	
	final ContactPrivateActivity	activity;
	final String[]					options;
	final String					addFromContactsLabel;
	final String					importSmsLabel;
	final String					importCallLogLabel;
	final String					addManuallyLabel;
	final Dialog					dialog;

	public ContactAddOptionListener ( ContactPrivateActivity activity,
									  String[] options,
									  String addFromContactsLabel,
									  String importSmsLabel,
									  String importCallLogLabel,
									  String addManuallyLabel,
									  Dialog dialog )
	{
		this.activity				= activity;
		this.options				= options;
		this.addFromContactsLabel	= addFromContactsLabel;
		this.importSmsLabel			= importSmsLabel;
		this.importCallLogLabel		= importCallLogLabel;
		this.addManuallyLabel		= addManuallyLabel;
		this.dialog					= dialog;
	}
	
    @Override
	public final void onItemClick( AdapterView<?> arg0, View arg1, int arg2,
							 long arg3 )
    {
        // arg2 must be a valid index into options, or this throws.
        String option = options[arg2].toString();
        if ( option.equals( addFromContactsLabel ))
        {
            Intent i = new Intent( activity, ContactsActivity.class );
            i.putExtra( "contacts_add", 3 );
            // The request codes 101, 222, 111 and 333 are what the activity's result handling sees
            // for each source.
            activity.startActivityForResult( i, 101 );
        }
        else if ( option.equals( importSmsLabel ))
        {
            Intent i3 = new Intent( activity.getApplicationContext(), SmsPrivateThreadImportActivity.class );
            // Both import screens receive import_to 2.
            i3.putExtra( "import_to", 2 );
            activity.startActivityForResult( i3, 222 );
        }
        else if ( option.equals( importCallLogLabel ))
        {
            Intent i2 = new Intent( activity, CallLogPrivateImportActivity.class );
            i2.putExtra( "import_to", 2 );
            activity.startActivityForResult( i2, 111 );
        }
        else if ( option.equals( addManuallyLabel ))
        {
            Intent i1 = new Intent( activity, ContactPrivateDetailActivity.class );
            activity.startActivityForResult( i1, 333 );
        }
        
        // The dialog is dismissed even when no label matched.
        dialog.dismiss();
	}
}
