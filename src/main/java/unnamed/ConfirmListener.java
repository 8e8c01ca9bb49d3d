package unnamed;

/**
 * Told which of the two option buttons of an AlertDialogBuilder was pressed.
 */
public interface ConfirmListener {
	void onAccept();

	void onDismiss();
}
