package unnamed;

final class MergeConfirmCallback implements ConfirmCallback {
    final BackupOptionCheckListener owner;

    MergeConfirmCallback(BackupOptionCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        owner.activity.keepPreviousCheckBox.setChecked(true);
    }

    @Override
    public final void onCancel() {
    }
}
