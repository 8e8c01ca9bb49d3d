/*
 * Close, OK and Add callbacks; onOkAdd's boolean does not stop dismissal.
 */
package unnamed;

import android.widget.EditText;

public interface EditTextListener {
	void onClose(EditText editText);

	boolean onOkAdd(EditText editText);

	void onAddAdd(EditText editText);
}
