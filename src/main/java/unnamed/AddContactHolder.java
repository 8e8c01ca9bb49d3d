/*
 * Keeps the icon and label views of one add-contact row so getView can rebind a recycled row
 * without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.contact.ContactPrivateActivity;

public final class AddContactHolder {
	
	final ContactPrivateActivity	activity;
	
	TextView	label;
	ImageView	icon;

	AddContactHolder( ContactPrivateActivity activity )
	{
		this.activity	= activity;
		label			= null;
		icon			= null;
	}
}
