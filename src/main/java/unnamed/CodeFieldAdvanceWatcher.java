package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.braverex.setup.WelcomeSony;

/**
 * Key entry on the Sony welcome screen: a field holding its 4 characters moves the focus on to the
 * next field.
 */
public final class CodeFieldAdvanceWatcher implements TextWatcher {
    final WelcomeSony activity;
    final EditText next;

    public CodeFieldAdvanceWatcher(WelcomeSony activity, EditText next) {
        this.activity = activity;
        this.next = next;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable.length() == 4) {
            next.requestFocus();
        }
    }
}
