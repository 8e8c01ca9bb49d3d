/*
 * Closes the GetPhoneNumber screen owned by the ConfirmClickListener that created this callback.
 */
package unnamed;

final class FinishOnCallbackListener implements ActionCallback {
	final ConfirmClickListener outer;

	FinishOnCallbackListener(ConfirmClickListener outer) {
		this.outer = outer;
	}

	@Override
	public final void onAction() {
		outer.owner.finish();
	}
}
