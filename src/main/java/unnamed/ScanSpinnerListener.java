/*
 * Maps the selected spinner position to a Calendar day-of-week constant and stores it in the
 * fragment's static defaultScanDay. Positions 0 to 6 run from Monday to Sunday.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

final class ScanSpinnerListener implements AdapterView.OnItemSelectedListener {
	
    final VirusScanFragment fragment;

    ScanSpinnerListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View selectedView, int position,
            long id) {

        if (fragment.prefs == null) {
            fragment.prefs = AppPrefs.getInstance(fragment.getActivity());
        }
        int weeklyValue = 0;
        // Position order differs from Calendar's numbering, where SUNDAY is 1 and MONDAY is 2. For
        // example, position 0 stores 2 and position 6 stores 1.
        switch (position) {
        case 0:
            weeklyValue = Calendar.MONDAY; // MONDAY
            break;

        case 1:
            weeklyValue = Calendar.TUESDAY; // TUESDAY
            break;

        case 2:
            weeklyValue = Calendar.WEDNESDAY; // WEDNESDAY
            break;

        case 3:
            weeklyValue = Calendar.THURSDAY; // THURSDAY
            break;

        case 4:
            weeklyValue = Calendar.FRIDAY; // FRIDAY
            break;

        case 5:
            weeklyValue = Calendar.SATURDAY; // SATURDAY
            break;

        case 6:
            weeklyValue = Calendar.SUNDAY; // SUNDAY
            break;
        // Any other position leaves weeklyValue at 0, which matches no Calendar day constant.
        default:
            break;
        }
        // The field is static, so the chosen day is shared by every fragment instance.
        VirusScanFragment.defaultScanDay = weeklyValue;

    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Clearing the selection keeps the previous defaultScanDay.
        return;
    }
}
