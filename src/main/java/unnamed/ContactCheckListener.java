/*
 * Writes the contacts checkbox state to the backup_contact preference on every change;
 * BackupClickListener2 reads that preference to decide whether any content is selected.
 */
package unnamed;

import android.widget.CompoundButton;

final class ContactCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BackupFragment fragment;

    ContactCheckListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    ContactCheckListener(BackupFragment fragment, byte unused) {
        this(fragment);
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BackupPreferences backupPreferences = BackupPreferences.getInstance(fragment.getActivity());
        backupPreferences.putBoolean("backup_contact", isChecked);
    }
}
