/*
 * Writes the call-log checkbox state to the backup_callog preference on every change;
 * BackupClickListener2 reads that preference to decide whether any content is selected.
 */
package unnamed;

import android.widget.CompoundButton;

final class CallLogCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BackupFragment fragment;

    CallLogCheckListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    CallLogCheckListener(BackupFragment fragment, byte unused) {
        this(fragment);
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BackupPreferences backupPreferences = BackupPreferences.getInstance(fragment.getActivity());
        backupPreferences.putBoolean("backup_callog", isChecked);
    }
}
