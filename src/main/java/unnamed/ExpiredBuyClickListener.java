/*
 * On click, if the stored "experied" flag is true, unchecks the fragment's advanced check box,
 * records order type "05" in preferences and opens a purchase activity by class name, tagging the
 * request with where it came from. When the flag is false or unset, the click does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class ExpiredBuyClickListener implements View.OnClickListener {
	
	final VirusScanFragment fragment;

    ExpiredBuyClickListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    public final void onClick(View v) {
        // Preferences are loaded lazily, so the flag check below never dereferences a null prefs.
        if (fragment.prefs == null) {
            fragment.prefs = AppPrefs.getInstance(fragment.getActivity()
                    .getApplicationContext());
        }
        if (fragment.prefs.getBoolean("experied", false) == true) {

            fragment.advancedCheckBox.setChecked(false);

            fragment.prefs.putString("order_type",
                    "05");
            Intent intent = new Intent();
            // A class-name string lets the activity start without a compile-time reference to its
            // class.
            intent.setClassName(fragment.getActivity(),
                    "com.braverex.license.BuyRequestActivity");
            intent.putExtra("bms.main.MESSAGE_FROM_WHERE",
                    "MESSAGE_FROM_SCAN_ADVANCED_CHECKBOX");
            fragment.startActivity(intent);

        }
    }
}
