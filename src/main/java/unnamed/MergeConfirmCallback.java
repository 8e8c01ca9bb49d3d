package unnamed;

final class MergeConfirmCallback implements ActionCallback {
    final BackupOptionCheckListener owner;

    MergeConfirmCallback(BackupOptionCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirmed() {
        owner.activity.keepPreviousCheckBox.setChecked(true);
    }

    @Override
    public final void onCancelled() {
    }
}
