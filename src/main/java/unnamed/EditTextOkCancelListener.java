/*
 * Receives the EditText when the edit dialog's OK/Cancel pair is pressed.
 */
package unnamed;

import android.widget.EditText;

public interface EditTextOkCancelListener {
	void onOk(EditText editText);

	void onCancel(EditText editText);
}
