/*
 * Confirm callback for the remove-from-log dialog. Confirming deletes the activity's selected
 * entry; cancelling leaves it.
 */
package unnamed;

final class RemoveLogConfirm implements ConfirmCallback {
    final SpamItemClickListener clickListener;

    RemoveLogConfirm(SpamItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        clickListener.activity.deleteSelectedMessage();
    }

    @Override
    public void onCancel() {
    }
}
