/*
 * Closes the reset-password dialog that ForgetPassClickListener stored on the login activity when
 * cancel is clicked.
 */
package unnamed;

import android.view.View;

final class DismissClickListener4 implements View.OnClickListener {
    final ForgetPassClickListener owner;

    DismissClickListener4(ForgetPassClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.activity.dialog.dismiss();
    }
}
