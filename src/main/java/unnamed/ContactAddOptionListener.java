/*
 * Handles a pick in the add-contact choice dialog by matching the chosen text against four labels
 * and starting the matching screen for a result. Matching is by text, so the options array may
 * list the labels in any order, but each entry must equal one of the labels exactly to start
 * anything.
 */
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

public final class ContactAddOptionListener implements AdapterView.OnItemClickListener {
	
	final ContactPrivateActivity	activity;
	/**
	 * The texts shown in the dialog, indexed by the clicked position.
	 */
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
	public final void onItemClick( AdapterView<?> parent, View view, int position,
							 long id )
    {
        // position must be a valid index into options, or this throws.
        String option = options[position].toString();
        if ( option.equals( addFromContactsLabel ))
        {
            Intent intent = new Intent( activity, ContactsActivity.class );
            intent.putExtra( "contacts_add", 3 );
            // The request codes 101, 222, 111 and 333 let the activity tell the four results apart
            // when they come back.
            activity.startActivityForResult( intent, 101 );
        }
        else if ( option.equals( importSmsLabel ))
        {
            Intent intent = new Intent( activity.getApplicationContext(), SmsPrivateThreadImportActivity.class );
            // Both import screens get the same import_to extra, so only the request code separates
            // their results.
            intent.putExtra( "import_to", 2 );
            activity.startActivityForResult( intent, 222 );
        }
        else if ( option.equals( importCallLogLabel ))
        {
            Intent intent = new Intent( activity, CallLogPrivateImportActivity.class );
            intent.putExtra( "import_to", 2 );
            activity.startActivityForResult( intent, 111 );
        }
        else if ( option.equals( addManuallyLabel ))
        {
            Intent intent = new Intent( activity, ContactPrivateDetailActivity.class );
            activity.startActivityForResult( intent, 333 );
        }
        
        // Runs after every branch, so the dialog also closes when no label matched and nothing was
        // started.
        dialog.dismiss();
	}
}
