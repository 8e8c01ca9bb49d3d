/*
 * Guards the fragment's smart-scan box according to the "experied" preference. When that flag is
 * true, a check is undone, order type "02" is saved and a purchase activity opens. When it is
 * false, an uncheck is refused: a recommendation dialog appears and the smart-scan box is checked
 * again.
 */
package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

final class LicenseCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final VirusScanFragment fragment;

    LicenseCheckListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        if (fragment.prefs == null) {
            fragment.prefs = AppPrefs.getInstance(fragment.getActivity()
                    .getApplicationContext());
        }
        if (fragment.prefs.getBoolean("experied", false) == true) {
            // If this listener is attached to smartScanCheckBox, the setChecked(false) below
            // re-enters with isChecked false, which does nothing in this branch.
            if (isChecked == true) {
                fragment.smartScanCheckBox.setChecked(false);
                fragment.prefs.putString("order_type",
                        "02");
                Intent intent = new Intent();
                intent.setClassName(fragment.getActivity(),
                        "com.braverex.license.BuyRequestActivity");
                fragment.startActivity(intent);
             }
        } else {
            if (isChecked == false) {
                AlertDialogBuilder phd = new AlertDialogBuilder(
                        fragment.getActivity(),
                        fragment.getString(StringIds2.recommendation),
                        fragment.getString(StringIds2.recommend_when_disable_fuction));
                phd.show();
                // If attached to the same box, this re-enters with isChecked true, which does
                // nothing here, so the dialog shows once.
                fragment.smartScanCheckBox.setChecked(true);
            }
        }
    }

}
