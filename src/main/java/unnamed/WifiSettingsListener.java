/*
 * Dialog button listener that opens the system Wi-Fi settings screen, whichever button was
 * pressed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class WifiSettingsListener implements DialogInterface.OnClickListener {
    final Context context;

    WifiSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Uses the stored context, not the dialog, to start the settings activity.
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
