package unnamed;

/**
 * Told which button of an OK/Cancel AlertDialogBuilder was pressed.
 */
public interface ConfirmCallback {
	void onConfirm();

	void onCancel();
}
