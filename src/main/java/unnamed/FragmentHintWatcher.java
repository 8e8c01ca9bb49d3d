package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

public final class FragmentHintWatcher implements TextWatcher {
    final AntiTheftFragment fragment;

    public FragmentHintWatcher(final AntiTheftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        if (s != null && s.toString().length() == 0) {
            AntiTheftFragment.getPasswordInput(this.fragment).setHint("");
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }
}
