/*
 * Moves focus from the second key entry field to the third once it holds exactly four characters,
 * continuing the chain that FirstKeyFieldWatcher starts.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.braverex.setup.KeyRequestActivity;

public final class SecondKeyFieldWatcher implements TextWatcher {
    final KeyRequestActivity activity;

    public SecondKeyFieldWatcher(KeyRequestActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // Only length 4 triggers the move, so deleting below four leaves focus in place; the other
        // two callbacks are empty.
        if (text.length() == 4) {
            KeyRequestActivity owner = this.activity;
            owner.keyPart3.requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
