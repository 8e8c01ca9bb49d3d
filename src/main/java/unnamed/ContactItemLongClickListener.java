/*
 * Opens a menu dialog when a contact row is long-pressed, titled with the contact's name or, if
 * the name is null, its number. The dialog goes into the activity's static dialog field so the
 * menu listener can dismiss it, and returning true marks the long press as handled.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.safebox.contact.ContactPrivateActivity;

public final class ContactItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final ContactPrivateActivity	activity;

	public ContactItemLongClickListener( ContactPrivateActivity activity )
	{
		this.activity = activity;
	}
	
    @Override
    public final boolean onItemLongClick( AdapterView<?> parent,
    									  View view,
    									  int position,
    									  long id )
    {
    	// Menu entries come from the contact_menu_array resource; their order sets the positions
    	// ContactMenuClickListener switches on.
    	ArrayAdapter<String> adapter = new ArrayAdapter<String>( ContactPrivateActivity.getAppContext(),
    																R.layout.dialog_listview_item,
    																activity.getResources().getStringArray( R.array.contact_menu_array ) );
    	View dialog_title = View.inflate( ContactPrivateActivity.getAppContext(), R.layout.dialog_listview_title, null );
    	TextView tvTitle = ( TextView ) dialog_title.findViewById( R.id.title );
    	ListView lvContent = ( ListView ) dialog_title.findViewById( R.id.dialog_listview_content );
    	CallRecord record = ContactPrivateActivity.getContacts( activity ).get( position );
    	String name = record.name;
		String number = record.number;
		lvContent.setAdapter( adapter );
		// Only a null name falls back to the number; an empty name gives an empty title.
		if ( name != null )
		{
			tvTitle.setText( name );
		}
		else
		{
			tvTitle.setText( number );
		}
		// A null divider removes the lines between menu entries.
		lvContent.setDivider( null );
		ContactPrivateActivity.dialog = new Dialog( ContactPrivateActivity.getAppContext() );
		ContactPrivateActivity.dialog.getWindow().getDecorView().setBackgroundResource( android.R.color.transparent );
		ContactPrivateActivity.dialog.setContentView( dialog_title );
		ContactPrivateActivity.dialog.show();
		// The pressed position is kept in pressedPosition. The menu listener reads it later to find
		// which record the menu belongs to.
		activity.pressedPosition = position;
		lvContent.setOnItemClickListener( new ContactMenuClickListener( this ));
    	return true;
    }
}
