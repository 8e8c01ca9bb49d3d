/*
 * Stores the check state as the "wap_push" boolean, then starts a new thread for each change that
 * runs WapPushBackupRunnable to refresh files and backup.
 */
package unnamed;

import android.widget.CompoundButton;

final class WapPushToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SpamBlockFragment settings;

    WapPushToggleListener(SpamBlockFragment settings){
        this.settings = settings;
    }
    WapPushToggleListener(SpamBlockFragment settings, byte b) {
        this(settings);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.settings.settings.putBoolean("wap_push", true);
        } else {
            this.settings.settings.putBoolean("wap_push", false);
        }

        // The file work runs on its own thread so the toggle callback returns without waiting for
        // it.
        new Thread(new WapPushBackupRunnable(this)).start();
    }
}
