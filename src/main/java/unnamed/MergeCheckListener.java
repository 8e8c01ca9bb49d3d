/*
 * Stores the merge-with-old-data choice: checking the box saves true at once, while unchecking
 * asks for confirmation through MergeDialogCallback.
 */
package unnamed;

import android.view.View;

final class MergeCheckListener implements View.OnClickListener {
    final BackupFragment fragment;

    MergeCheckListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    MergeCheckListener(BackupFragment fragment, byte unused) {
        this(fragment);
    }

    public final void onClick(View v) {
        // A CheckBox runs its click listener after toggling, so unchecked here means the user just
        // cleared it, and nothing is stored until the dialog is answered.
        if (!fragment.mergeDataCheckBox.isChecked()) {
            BmsUtils.showTitledDialog(fragment.getActivity(), fragment.getString(StringResourceIds3.recommendation), fragment.getString(StringResourceIds3.confirm_merge_data_checkbox_uncheck), new MergeDialogCallback(this));
        } else {
            BackupPreferences backupPreferences = BackupPreferences.getInstance(fragment.getActivity());
            backupPreferences.putBoolean("backup_mergedata", fragment.mergeDataCheckBox.isChecked());
        }
    }
}
