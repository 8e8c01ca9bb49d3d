/*
 * Keeps the fragment's blacklist add image enabled only while the blacklist number box holds text.
 * The fragment attaches it to that EditText, and only afterTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

final class BlacklistNumberWatcher implements TextWatcher {

    final SpamBlockFragment fragment;

    BlacklistNumberWatcher(SpamBlockFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // This runs after every change, including setText from a contact pick, so clearing the box
        // disables the image again.
        if (s.toString().length() > 0) {
            fragment.addBlacklistImage.setEnabled(true);
        } else {
            fragment.addBlacklistImage.setEnabled(false);
        }
    }
}
