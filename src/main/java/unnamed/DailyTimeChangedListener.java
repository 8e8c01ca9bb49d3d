/*
 * Saves each daily time picker change into the "SchedulerDaily" pref as minutes since midnight,
 * which DailyScheduleOkListener decodes when OK is pressed.
 */
package unnamed;

import android.widget.TimePicker;

final class DailyTimeChangedListener implements TimePicker.OnTimeChangedListener
{
    final VirusScanFragment fragment;

    DailyTimeChangedListener(VirusScanFragment virusScanFragment)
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
        // For 14:05 this stores 14*60+5 = 845.
        this.fragment.prefs.putInt("SchedulerDaily", hourOfDay * 60 + minute);
    }
}
