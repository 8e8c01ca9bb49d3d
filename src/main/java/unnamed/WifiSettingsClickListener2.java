/*
 * Dialog button handler that opens the system Wi-Fi settings screen, started from the owning
 * GetPhoneNumber activity; it does not check which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.braverex.setup.GetPhoneNumber;

public final class WifiSettingsClickListener2 implements android.content.DialogInterface.OnClickListener {
	final GetPhoneNumber owner;

	public WifiSettingsClickListener2(GetPhoneNumber owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final Intent intent = new Intent(
				android.provider.Settings.ACTION_WIFI_SETTINGS);
		this.owner.startActivity(intent);
	}
}
