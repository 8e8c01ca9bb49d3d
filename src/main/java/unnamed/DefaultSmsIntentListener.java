package unnamed;

import android.content.Intent;
import android.provider.Telephony;

import com.braverex.ui.activity.BMSActivity;

/**
 * Re-opens the system "default SMS app" picker, restoring the previously saved
 * default SMS package from {@link BackupPreferences}.
 */
public final class DefaultSmsIntentListener implements ActionCallback {

    final BMSActivity activity;

    public DefaultSmsIntentListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        BackupPreferences backup = BackupPreferences
                .getInstance(activity.getApplicationContext());
        Intent intent = new Intent(
                Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME,
                backup.getString("old_default_sms_package", ""));
        activity.startActivity(intent);
    }
}
