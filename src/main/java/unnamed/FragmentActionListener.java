/*
 * Click handler that asks the anti-theft fragment to show its help through the static showHelp
 * accessor; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

public final class FragmentActionListener implements View.OnClickListener {
    final AntiTheftFragment fragment;

    FragmentActionListener(AntiTheftFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is ignored; this constructor only exposes the package-private one.
     */
    public FragmentActionListener(AntiTheftFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final void onClick(View v) {
        AntiTheftFragment.showHelp(fragment);
    }
}
