/*
 * Dials the phone number captured when the row was bound, using the list adapter's context, when
 * the row's call icon is tapped.
 */
package unnamed;

import android.view.View;

final class CallButtonListener implements View.OnClickListener {
	
	final ContactListAdapter	adapter;
	final String				number;

	CallButtonListener( ContactListAdapter adapter, String number )
	{
		this.adapter	= adapter;
		this.number		= number;
	}
	
	@Override
    public final void onClick( View v )
    {
		BmsUtils.dialNumber( adapter.context, number );
    }
}
