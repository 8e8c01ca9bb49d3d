package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

/**
 * Keeps the weekly dialog's chosen day (spinner thu2..thu8, Monday to Sunday) as the Calendar day
 * the OK button stores.
 */
final class WeekdaySelectedListener implements AdapterView.OnItemSelectedListener {
    final VirusScanFragment fragment;

    WeekdaySelectedListener(VirusScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        VirusScanFragment.defaultScanDay = position == 6 ? Calendar.SUNDAY : Calendar.MONDAY + position;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
