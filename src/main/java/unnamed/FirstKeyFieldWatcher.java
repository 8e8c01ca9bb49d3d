/*
 * Moves input focus from the first key entry field to the second once the field holds exactly four
 * characters, so a split key can be typed without tapping each box.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.braverex.setup.KeyRequestActivity;

public final class FirstKeyFieldWatcher implements TextWatcher {
    final KeyRequestActivity activity;

    public FirstKeyFieldWatcher(KeyRequestActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // Only an exact length of 4 triggers the jump, so pasting five or more characters leaves
        // focus in place; the other two callbacks do nothing.
        if (text.length() == 4) {
            KeyRequestActivity owner = this.activity;
            owner.keyPart2.requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
