package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

final class WhitelistNumberWatcher implements TextWatcher {

    final SpamBlockFragment fragment;

    WhitelistNumberWatcher(SpamBlockFragment fragment) {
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
        // Runs on every edit, including setText from a contact pick, so the add image follows
        // whether the box is empty.
        if (s.toString().length() > 0) {
            fragment.addWhitelistImage.setEnabled(true);
        } else {
            fragment.addWhitelistImage.setEnabled(false);
        }

        // store only the number, without a trailing "(name)"
        if (!s.toString().contains("(")) {
            fragment.settings.putString("selected_number", s.toString());
        } else {
            // Only the text before the first "(" is kept. For example, "0123(An), 0456(Bo)" stores
            // "0123", while text without "(" is stored whole, even if it holds several numbers.
            fragment.settings.putString("selected_number", s.toString().substring(0, s.toString().indexOf("(")));
        }

    }
}
