/*
 * Answers the confirmation shown when the merge checkbox is cleared: confirming stores
 * backup_mergedata as false, while cancelling stores true and re-checks the box so it matches the
 * stored value.
 */
package unnamed;

final class MergeDialogCallback implements ConfirmCallback {
    final MergeCheckListener owner;

    MergeDialogCallback(MergeCheckListener owner) {
        this.owner = owner;
    }

    public final void onConfirm() {
        owner.fragment.getActivity();
        BackupPreferences backupPreferences = BackupPreferences.getInstance(owner.fragment.getActivity());
        backupPreferences.putBoolean("backup_mergedata", false);
    }

    public final void onCancel() {
        BackupPreferences backupPreferences = BackupPreferences.getInstance(owner.fragment.getActivity());
        backupPreferences.putBoolean("backup_mergedata", true);
        owner.fragment.mergeDataCheckBox.setChecked(true);
    }
}
