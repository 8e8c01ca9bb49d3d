package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.braverex.setup.EnterKeySetup;

public final class ThirdFieldAdvanceWatcher implements TextWatcher
{
    final EnterKeySetup setup;
    
    public ThirdFieldAdvanceWatcher(final EnterKeySetup setup) {
        this.setup = setup;
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
        if (editable.length() == 4) {
            this.setup.keyPart3Edit.requestFocus();
        }
    }
}
