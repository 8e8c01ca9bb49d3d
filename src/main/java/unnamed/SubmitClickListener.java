/*
 * Click handler that runs the fragment's login through the static performLogin; the byte
 * constructor ignores its argument.
 */
package unnamed;

import android.view.View;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

public final class SubmitClickListener implements View.OnClickListener {
    final AntiTheftFragment fragment;

    SubmitClickListener(AntiTheftFragment fragment) {
        this.fragment = fragment;
    }

    public SubmitClickListener(AntiTheftFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final void onClick(View v) {
        AntiTheftFragment.performLogin(fragment);
    }
}
