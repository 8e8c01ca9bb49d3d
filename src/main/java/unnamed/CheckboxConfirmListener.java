/*
 * Callback receiving the checkbox states after a confirm click passes validation.
 */
package unnamed;

public interface CheckboxConfirmListener {
	void onConfirm(boolean[] states);
}
