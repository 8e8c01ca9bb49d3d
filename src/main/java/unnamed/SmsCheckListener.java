/*
 * Writes the SMS checkbox state to the backup_sms preference on every change; BackupClickListener2
 * reads that preference to decide whether any content is selected.
 */
package unnamed;

import android.widget.CompoundButton;

final class SmsCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BackupFragment fragment;

    SmsCheckListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    SmsCheckListener(BackupFragment fragment, byte unused) {
        this(fragment);
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BackupPreferences backupPreferences = BackupPreferences.getInstance(fragment.getActivity());
        backupPreferences.putBoolean("backup_sms", isChecked);
    }
}
