package unnamed;

/**
 * Told which item of a ListDialog was chosen, or that the dialog was left without a choice.
 */
public interface ListItemCallback {
	void onItemSelected(int position);

	void onDismiss();
}
