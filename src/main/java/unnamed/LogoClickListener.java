package unnamed;

import android.view.View;

import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;

/**
 * Banner button of the blocked-notifications list: turns the blocking ("check_state") on or off
 * and shows the state on the switch image.
 */
public final class LogoClickListener implements View.OnClickListener {
    final NotificationsListActivity listActivity;

    public LogoClickListener(NotificationsListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onClick(View v) {
        AppPrefs prefs = AppPrefs.getInstance(listActivity.getApplicationContext());
        boolean on = !prefs.getBoolean("check_state", true);
        prefs.putBoolean("check_state", on);
        NotificationsListActivity.getToggleImage(listActivity)
                .setImageResource(on ? DrawableIds.setting_on : DrawableIds.setting_off);
    }
}
