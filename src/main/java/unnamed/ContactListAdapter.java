/*
 * Binds each contact record to a private-contact row: an avatar chosen by position, the name (or
 * the number when the name is null or empty), the number, and either a selection check box in edit
 * mode or call and SMS icons otherwise. Rows are reused through a ContactRowHolder kept in the
 * view's tag, and the backing list is the one passed to the constructor.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braverex.safebox.contact.ContactPrivateActivity;

import java.util.ArrayList;

public final class ContactListAdapter extends ArrayAdapter< CallRecord > {
	
	final ContactPrivateActivity	activity;
	/**
	 * The same list given to the superclass; getCount reads its size directly.
	 */
	private ArrayList< CallRecord > items;
	/**
	 * Package-visible so the call and SMS listeners can dial and start activities with it.
	 */
	Context context;

	public ContactListAdapter( ContactPrivateActivity activity,
								Context context,
								int textViewResourceId,
								ArrayList< CallRecord > objects )
	{
		super( context, textViewResourceId, objects );
		this.activity		= activity;
		this.items			= objects;
		this.context		= context;
	}

	@Override
    public final int getCount()
    {
        return items.size();
    }
	
	@Override
	public final View getView( int position,
								View recycleView,
								ViewGroup ViewGroup )
	{
		ContactRowHolder holder;
		if ( recycleView == null )
		{
			recycleView = View.inflate( context, R.layout.row_contact_private, null );
			holder = new ContactRowHolder();
			holder.avatar = ( ImageView ) recycleView.findViewById( R.id.iv_row_contact_private_icon );
			holder.nameText = ( TextView ) recycleView.findViewById( R.id.tv_row_contact_private_name );
			holder.numberText = ( TextView ) recycleView.findViewById( R.id.tv_row_contact_private_number );
			holder.checkBox = ( CheckBox ) recycleView.findViewById( R.id.cb_row_contact_private_check_box );
			holder.smsIcon = ( ImageView ) recycleView.findViewById( R.id.iv_row_contact_private_sms );
			holder.callIcon = ( ImageView ) recycleView.findViewById( R.id.iv_row_contact_private_call );
			holder.callSmsLayout = (LinearLayout) recycleView.findViewById( R.id.ll_row_contact_private_call_sms);
			recycleView.setTag( holder );
		}
		else
			holder = ( ContactRowHolder ) recycleView.getTag();
		CallRecord record = items.get( position );
		// A null record leaves a recycled row showing whatever it showed before.
		if ( record != null )
		{
			// Cycles through seven avatars by position: position 1 gives 0 and person1, position 7
			// gives 6 and person7, position 8 gives 0 again, and position 0 gives -1, which falls
			// to the default and also uses person7.
			switch ( ( position - 1 ) % 7 )
            {
                case 0:
                	holder.avatar.setBackgroundResource( R.drawable.person1 );
                    break;
                    
                case 1:
                	holder.avatar.setBackgroundResource( R.drawable.person2 );
                    break;
                    
                case 2:
                	holder.avatar.setBackgroundResource( R.drawable.person3 );
                    break;
                    
                case 3:
                	holder.avatar.setBackgroundResource( R.drawable.person4 );
                    break;
                    
                case 4:
                	holder.avatar.setBackgroundResource( R.drawable.person5 );
                    break;
                    
                case 5:
                	holder.avatar.setBackgroundResource( R.drawable.person6 );
                    break;
                    
                default:
                	holder.avatar.setBackgroundResource( R.drawable.person7 );
            }
			String name = record.name;
			String number = record.number;
			if ( name != null && !name.equals(""))
                holder.nameText.setText( name );
			else
                holder.nameText.setText( number );
            holder.numberText.setText( number );
            // In edit mode the check box shows the record's selection and the call/SMS icons are
            // hidden; outside it, binding also clears the record's selected flag, so selections
            // are dropped as rows are redrawn.
            if ( ContactPrivateActivity.getEditMode( activity ) == 1 )
            {
            	holder.checkBox.setChecked( record.selected );
            	holder.checkBox.setVisibility( View.VISIBLE );
            	holder.callSmsLayout.setVisibility(View.INVISIBLE);
            }
            else
            {
            	record.selected = false;
            	holder.checkBox.setChecked( false );
            	holder.checkBox.setVisibility( View.INVISIBLE );
            	holder.callSmsLayout.setVisibility(View.VISIBLE);
            }
            
            // New listeners are set on every bind so a recycled row's icons act on the current
            // record's number, not the one it showed before.
            holder.callIcon.setOnClickListener( new CallButtonListener( this , number ));
            holder.smsIcon.setOnClickListener( new SmsButtonListener( this, number, name ));
		}
		return recycleView;
    }
}
