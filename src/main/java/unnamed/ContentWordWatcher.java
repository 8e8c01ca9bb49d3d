/*
 * Keeps the fragment's add-word image enabled only while the new-word box holds text. The fragment
 * attaches it to that EditText, and the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

final class ContentWordWatcher implements TextWatcher {

    final SpamBlockFragment fragment;

    ContentWordWatcher(SpamBlockFragment fragment) {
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
        // This runs after every edit, so deleting the last character disables the image until text
        // is typed again.
        if (s.toString().length() > 0) {
            fragment.addWordImage.setEnabled(true);
        } else {
            fragment.addWordImage.setEnabled(false);
        }
    }
}
