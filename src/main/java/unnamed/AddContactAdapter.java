/*
 * Supplies the four fixed rows of the add-contact choice list, each an icon and a label: from
 * contacts, from SMS, from the call log, or by hand. Rows are inflated once and reused through a
 * holder kept in the view's tag, and the content of each row depends only on its position.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.contact.ContactPrivateActivity;

public final class AddContactAdapter extends BaseAdapter {
	
	final ContactPrivateActivity	activity;
	private LayoutInflater			inflater;
	/**
	 * Holds the holder of the row being bound; every getView call replaces it, so it only means
	 * something during that call.
	 */
	AddContactHolder				holder;

	public AddContactAdapter( ContactPrivateActivity activity, Context context )
	{
		super();
		this.activity	= activity;
		inflater= LayoutInflater.from( context );
	}

	public final Object getItem(int index)
	{
		return index;
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView( int position,
								View recycleView,
								ViewGroup ViewGroup )
	{
		if ( recycleView == null )
		{
			// Inflated against the parent with attachToRoot false, so the parent's layout
			// parameters apply while the list view adds the row itself.
			recycleView = inflater.inflate( R.layout.add_contact_adapter, ViewGroup, false );
			holder = new AddContactHolder( activity );
			holder.icon = ( ImageView ) recycleView.findViewById( R.id.add_contact_image );
			holder.label = ( TextView ) recycleView.findViewById( R.id.add_contact_text );
			recycleView.setTag( holder );
		}
		else
			holder = ( AddContactHolder ) recycleView.getTag();
		// All four labels are fetched from the activity's shared resources on every bind, though
		// only the one matching the position is used.
		final String smsOption = ContactPrivateActivity.getStringResources().getString( R.string.contact_get_from_sms );
		final String callLogOption =ContactPrivateActivity.getStringResources().getString( R.string.contact_get_from_log );
		final String addFromContactsLabel = ContactPrivateActivity.getStringResources().getString( R.string.contact_get_from_contact );
		final String manuallyOption = ContactPrivateActivity.getStringResources().getString( R.string.contact_get_from_manual );
		// Position 0 is contacts, 1 the SMS log, 2 the call log and 3 manual entry; getCount keeps
		// the position within 0 to 3.
		if ( position == 0 )
		{
			holder.icon.setBackgroundResource( R.drawable.add_contact_danhba );
			holder.label.setText( addFromContactsLabel );
		}
		if ( position == 1 )
		{
			holder.icon.setBackgroundResource( R.drawable.add_contact_smslog );
			holder.label.setText( smsOption );
		}
		if ( position == 2 )
		{
			holder.icon.setBackgroundResource( R.drawable.add_contact_calllog );
			holder.label.setText( callLogOption );
		}
		if ( position == 3 )
		{
			holder.icon.setBackgroundResource( R.drawable.add_contact_newnumber );
			holder.label.setText( manuallyOption );
		}
		return recycleView;
	}

	/**
	 * Fixed at four to match the four branches in getView.
	 */
	public final int getCount()
	{
		return 4;
	}
}
