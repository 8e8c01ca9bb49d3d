package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.braverex.ui.activity.BMSActivity;

/**
 * Opens the system location-source settings screen.
 */
public final class OpenLocationSettingsListener implements DialogInterface.OnClickListener {

    final BMSActivity activity;

    public OpenLocationSettingsListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This is started from the activity, so no new-task flag is needed.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }
}
