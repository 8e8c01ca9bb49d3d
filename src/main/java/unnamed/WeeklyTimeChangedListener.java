/*
 * Saves each weekly time picker change into "SchedulerWeeklyHour" as minutes since midnight, which
 * WeeklyScheduleOkListener and showWeeklyTimeDialog later decode.
 */
package unnamed;

import android.widget.TimePicker;

final class WeeklyTimeChangedListener implements TimePicker.OnTimeChangedListener
{
    final VirusScanFragment fragment;

    WeeklyTimeChangedListener(VirusScanFragment virusScanFragment)
    {
        this.fragment = virusScanFragment;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute)
    {
        if (this.fragment.prefs == null)
        {
            this.fragment.prefs = AppPrefs.getInstance(this.fragment.getActivity());
        }
        // For 20:30 this stores 20*60+30 = 1230.
        this.fragment.prefs.putInt("SchedulerWeeklyHour", hourOfDay * 60 + minute);
    }
}
