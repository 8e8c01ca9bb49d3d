package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.braverex.setup.EnterPasswordActivity;

public final class HintResetWatcher2 implements TextWatcher
{
    final EnterPasswordActivity activity;
    
    public HintResetWatcher2(final EnterPasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
        if (editable != null && editable.toString().length() == 0) {
            this.activity.passwordField.setHint("");
        }
    }
}
