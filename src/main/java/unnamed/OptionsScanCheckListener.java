package unnamed;

import android.widget.CompoundButton;

/**
 * Only checking selects the full scan option; unchecking writes nothing.
 */
public final class OptionsScanCheckListener implements
        CompoundButton.OnCheckedChangeListener {
        	
    final VirusScanFragment fragment;

    public OptionsScanCheckListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        if (isChecked == true) {
            // OptionsScan value 1 is the same value the general scan tab writes.
            fragment.prefs.putInt("OptionsScan", 1);
            fragment.partialScanRadio.setChecked(false);
        }
    }

}
