package unnamed;

/**
 * Runs when the single button of an information dialog is pressed.
 */
public interface ActionCallback {
	void onAction();
}
