/*
 * Keeps the SD and server restore radios exclusive from the SD side: checking SD unchecks the
 * server radio, while unchecking SD changes nothing.
 */
package unnamed;

import android.widget.CompoundButton;

final class RestoreRadioListener implements CompoundButton.OnCheckedChangeListener {
    final BackupFragment fragment;

    RestoreRadioListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    RestoreRadioListener(BackupFragment fragment, byte unused) {
        this(fragment);
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.restoreServerRadio.setChecked(false);
        }
    }
}
