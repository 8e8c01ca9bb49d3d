/*
 * Dialog button handler that opens the system wireless and network settings through the action
 * string equal to Settings.ACTION_WIRELESS_SETTINGS; it does not check which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.braverex.setup.GetPhoneNumber;

public final class WirelessSettingsClickListener2 implements android.content.DialogInterface.OnClickListener {
	final GetPhoneNumber owner;

	public WirelessSettingsClickListener2(GetPhoneNumber owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
		this.owner.startActivity(intent);
	}
}
