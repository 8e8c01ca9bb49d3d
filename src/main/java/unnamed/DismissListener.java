package unnamed;

/**
 * Called when the virus warning dialog's OK button closes it, with the state of its checkbox.
 */
public interface DismissListener {
    void onDismiss(boolean checked);
}
