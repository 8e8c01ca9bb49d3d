/*
 * Switches the fragment to the scheduler panel: clears scanning, hides the other panels, sets the
 * scheduler title and back button, fills the weekly-day, daily-hour and weekly-hour buttons from
 * saved preference text, and finally shows the password message.
 */
package unnamed;

import android.view.View;

final class SchedulerTabClickListener implements View.OnClickListener {
	
	final VirusScanFragment fragment;

    SchedulerTabClickListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    public final void onClick(View v) {
        fragment.scanning = false;
        fragment.menuLayout.setVisibility(View.GONE);
        fragment.scanButtonLayout.setVisibility(View.GONE);
        fragment.technologyButtonLayout.setVisibility(View.GONE);
        fragment.scheduleButtonLayout.setVisibility(View.VISIBLE);
        fragment.openTitleText
                .setText(fragment.getString(StringIds2.scheduler));
        fragment.titleText.setText("");
        fragment.backButton.setVisibility(View.VISIBLE);

        // Missing keys give empty text, so buttons stay blank until a value has been saved.
        fragment.weeklyDayButton.setText(fragment.prefs.getString(
                "textview_weekly_day", ""));
        fragment.dailyHourButton.setText(fragment.prefs.getString(
                "textview_daily_hour", ""));
        fragment.weeklyHourButton.setText(fragment.prefs.getString(
                "textview_weekly_hour", ""));

        fragment.showPasswordMessage();
    }

    SchedulerTabClickListener(VirusScanFragment view, byte b) {
		this(view);
	}
}
