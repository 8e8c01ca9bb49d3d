package unnamed;

import android.widget.CompoundButton;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

/**
 * @describe Sự kiện click vào checkbox Pin Code
 */
public final class FragmentToggleListener implements CompoundButton.OnCheckedChangeListener {
    final AntiTheftFragment fragment;

    public FragmentToggleListener(final AntiTheftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        AntiTheftFragment.dispatchPinCodeCheckedChanged(this.fragment, isChecked);
    }
}
