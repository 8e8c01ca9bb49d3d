/*
 * Closes the contact detail screen by finishing its activity when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.contact.ContactPrivateDetailActivity;

public final class DetailCloseListener implements View.OnClickListener {
	
	final ContactPrivateDetailActivity	activity;

	public DetailCloseListener( ContactPrivateDetailActivity activity )
	{
		this.activity = activity;
	}
	
	@Override
    public final void onClick( View v )
    {
		activity.finish();
    }
}
