package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Class này dùng để ẩn các hint sau khi người dùng bắt đầu nhập liệu vào EditText
 */
public final class HintClearingWatcher implements TextWatcher {
    final EditText text;

    public HintClearingWatcher(final EditText text) {
        this.text = text;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        if (s != null && s.length() == 1) {
            this.text.setHint("");
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }
}
