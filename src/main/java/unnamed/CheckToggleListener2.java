/*
 * Flips a CheckedTextView between checked and unchecked on each click, because that widget does
 * not toggle itself; the lock-mode dialog's remember checkbox uses it.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

final class CheckToggleListener2 implements View.OnClickListener {
    final AppLockToggleListener parent;
    final CheckedTextView checkBox;

    CheckToggleListener2(AppLockToggleListener parent, CheckedTextView checkBox) {
        this.parent = parent;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        checkBox.setChecked(!checkBox.isChecked());
    }
}
