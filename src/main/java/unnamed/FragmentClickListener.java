package unnamed;

import android.view.View;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

public final class FragmentClickListener implements View.OnClickListener {
    final AntiTheftFragment fragment;

    public FragmentClickListener(final AntiTheftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        AntiTheftFragment.openChangePin(this.fragment);
    }
}
