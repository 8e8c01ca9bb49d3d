/*
 * Opens the key request screen from the upgrade screen. With no stored phone number it starts the
 * number-entry screen first, and it starts the key request screen in both cases, so that one is
 * launched last.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.license.UpgradeBMSPro;
import com.braverex.setup.GetPhoneNumber;
import com.braverex.setup.KeyRequestActivity;

public final class UpgradeKeyRequestClickListener implements View.OnClickListener
{
	final UpgradeBMSPro activity;
	
	private UpgradeKeyRequestClickListener(UpgradeBMSPro activity)
	{
		this.activity = activity;
	}

	public UpgradeKeyRequestClickListener(UpgradeBMSPro activity, byte b)
	{
		this(activity);
	}
	
	@Override
	public final void onClick(View v)
	{
    	if (this.activity.preferences.getString("HavePhoneNumber", "").length() == 0)
		{
			Intent getNumIntent = new Intent(activity, GetPhoneNumber.class);
			activity.startActivity(getNumIntent);
		}

		Intent i = new Intent(activity, KeyRequestActivity.class);
		activity.startActivity(i);
	}
}
