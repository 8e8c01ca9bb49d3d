package com.braverex.safebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.telephony.TelephonyManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.safebox.setting.SafeBoxSettingActivity;
import com.braverex.safebox.setting.SafeBoxSettingLockTimeActivity;
import com.braverex.safebox.setting.SafeBoxSettingLockTypeActivity;
import com.braverex.safebox.setting.SettingNotifyActivity;
import com.braverex.util.setting.CreateLockPinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;

/** Job 9: the safe box's settings (lock type and time, notifications). */
@RunWith(RobolectricTestRunner.class)
public class SafeBoxSettingsTest extends CommsTestSupport {

    /** Taps a row of a settings screen, as its list hands the tap to the row. */
    static Intent tap(PreferenceActivity screen, int key) {
        Preference row = screen.findPreference(screen.getString(key));
        ListAdapter rows = screen.getPreferenceScreen().getRootAdapter();
        ListView list = screen.getListView();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) == row) {
                list.performItemClick(rows.getView(i, null, list), i, i);
            }
        }
        idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    SafeBoxSettingActivity settings() {
        return Robolectric.buildActivity(SafeBoxSettingActivity.class).setup().get();
    }

    static void pick(android.app.ListActivity list, int position) {
        ListView rows = list.getListView();
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
    }

    @Test
    public void theLockTypeAndTimeAreChosenOnTheirOwnScreens() {
        SafeBoxSettingActivity screen = settings();
        assertEquals(app.getString(R.string.lock_type_password),
                screen.findPreference(app.getString(R.string.key_preference_lock_type)).getSummary().toString());
        Intent type = tap(screen, R.string.key_preference_lock_type);
        SafeBoxSettingLockTypeActivity types = Robolectric.buildActivity(SafeBoxSettingLockTypeActivity.class, type).setup().get();
        pick(types, 1); // PIN: made on the PIN screen first
        assertEquals(CreateLockPinActivity.class.getName(), shadowOf(types).getNextStartedActivity().getComponent().getClassName());
        types = Robolectric.buildActivity(SafeBoxSettingLockTypeActivity.class, type).setup().get();
        pick(types, 0);
        assertEquals("Password", AppPrefs.getInstance(app).getString(app.getString(R.string.key_preference_lock_type), ""));

        Intent time = tap(screen, R.string.key_setting_lock_app_time);
        SafeBoxSettingLockTimeActivity times = Robolectric.buildActivity(SafeBoxSettingLockTimeActivity.class, time).setup().get();
        pick(times, 2);
        assertEquals(60, AppPrefs.getInstance(app).getInt(app.getString(R.string.key_setting_lock_app_time_int), 0));
        assertEquals("After 1 minute",
                settings().findPreference(app.getString(R.string.key_setting_lock_app_time)).getSummary().toString());
    }

    @Test
    public void withNotificationsOffAPrivateContactsMissedCallStaysQuiet() {
        SettingNotifyActivity notify = Robolectric.buildActivity(SettingNotifyActivity.class).setup().get();
        tap(notify, R.string.KEY_CHECK_NOTIFY);
        assertFalse(AppPrefs.getInstance(app).getBoolean(app.getString(R.string.KEY_CHECK_NOTIFY), true));
        assertFalse(((CheckBoxPreference) notify.findPreference(app.getString(R.string.KEY_CHECK_SOUND))).isChecked());

        privateContact("Anna", "0912345678");
        for (String state : new String[] {TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE}) {
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "0912345678"));
            idle();
        }
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1993333));
    }
}
