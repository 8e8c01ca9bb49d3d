package com.braverex.safebox.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.safebox.PlainWallpaperShadow;
import com.braverex.util.setting.CreateLockPatternActivity;
import com.braverex.util.setting.CreateLockPinActivity;
import com.braverex.util.view.pattern.PatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.LockAppDatabaseHelper;

/** The app lock's jobs, each from its start: choose apps, set the unlock method, lock, ask, relock. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlainWallpaperShadow.class)
public class AppLockJobsTest extends AppLockTestSupport {
    static final Uri LOCKED = Uri.parse("content://com.braverex.bms.applocked/locked_app");

    @Test
    public void chosenAppsAreStoredAndListedWithTheLockService() throws Exception {
        AppLockerActivity empty = Robolectric.buildActivity(AppLockerActivity.class).setup().get();
        idle();
        empty.findViewById(R.id.ll_add_edit_help_add).performClick();
        Intent add = shadowOf(empty).getNextStartedActivity();
        SelectAppActivity select = Robolectric.buildActivity(SelectAppActivity.class, add).setup().get();
        idle();
        ListView list = (ListView) select.findViewById(R.id.lv_lock_app_select);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Bank", label(list, 0));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        select.findViewById(R.id.b_lock_app_select_lock).performClick();
        idle();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertTrue(LockAppDatabaseHelper.isLocked(BANK));
        assertFalse(LockAppDatabaseHelper.isLocked(MAIL));
        clearAppData();
        AppLockerActivity locker = Robolectric.buildActivity(AppLockerActivity.class).setup().get();
        idle();
        ListView locked = (ListView) locker.findViewById(R.id.lv_layout_main_listview_content);
        assertEquals(1, locked.getAdapter().getCount());
        assertEquals("Bank", label(locked, 0));
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null
                && !started.getComponent().getClassName().equals(AppLockService.class.getName())) {
        }
        assertTrue(started != null);
    }

    private static String label(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_row_lock_app_name)).getText().toString();
    }

    @Test
    public void pinIsSetOnceConfirmed() {
        CreateLockPinActivity screen = Robolectric.buildActivity(CreateLockPinActivity.class).setup().get();
        screen.pinInput.setText("2580");
        screen.okView.performClick();
        assertFalse(screen.isFinishing());
        screen.pinInput.setText("2580");
        screen.okView.performClick();
        assertTrue(screen.isFinishing());
        assertEquals("PIN", prefs.getString(app.getString(R.string.key_preference_lock_type), ""));
        assertEquals(app.getString(R.string.msg_pin_created), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void patternIsSetOnceConfirmed() {
        CreateLockPatternActivity screen = Robolectric.buildActivity(CreateLockPatternActivity.class).setup().get();
        draw(screen.patternView, 1, 2, 3, 6, 9);
        assertEquals(app.getString(R.string.confirm_pattern), screen.noteView.getText().toString());
        draw(screen.patternView, 1, 2, 3, 6, 9);
        assertTrue(screen.isFinishing());
        assertEquals("Pattern", prefs.getString(app.getString(R.string.key_preference_lock_type), ""));
        assertEquals("12369", prefs.getPattern());
    }

    /** Drags a finger across the board's dots, numbered 1-9 row by row. */
    static void draw(PatternView board, int... dots) {
        float w = board.getWidth() / 3f, h = board.getHeight() / 3f;
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, ((dots[i] - 1) % 3 + 0.5f) * w,
                    ((dots[i] - 1) / 3 + 0.5f) * h, 0));
        }
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Sets a PIN through its set-up screen. */
    void setPin(String pin) {
        CreateLockPinActivity screen = Robolectric.buildActivity(CreateLockPinActivity.class).setup().get();
        for (int i = 0; i < 2; i++) {
            screen.pinInput.setText(pin);
            screen.okView.performClick();
        }
    }

    @Test
    public void lockedAppIsCoveredUntilTheRightPin() {
        setPin("2580");
        lock(BANK);
        AppLockService service = startService();
        bringToFront(MAIL);
        assertNull(service.lockView);
        bringToFront(BANK);
        View overlay = service.lockView;
        assertTrue(shown(overlay));
        enter(overlay, R.id.et_app_lock_pin_input_password, R.id.tv_app_lock_pin_login, "1111");
        assertTrue(shown(overlay));
        assertEquals(app.getString(R.string.wrong_pass),
                ((TextView) overlay.findViewById(R.id.et_app_lock_pin_input_password)).getHint().toString());
        enter(overlay, R.id.et_app_lock_pin_input_password, R.id.tv_app_lock_pin_login, "2580");
        assertFalse(shown(overlay));
        assertNull(service.lockView);
    }

    @Test
    public void otherAppsAskTheProviderWhetherAPackageIsLocked() {
        setAccountPassword("secret");
        lock(BANK);
        Cursor bank = app.getContentResolver().query(LOCKED, null, "package_name=?", new String[] {BANK}, null);
        Cursor mail = app.getContentResolver().query(LOCKED, null, "package_name=?", new String[] {MAIL}, null);
        assertEquals(1, bank.getCount());
        assertEquals(0, mail.getCount());
        ContentValues values = new ContentValues();
        values.put("package_name", MAIL);
        app.getContentResolver().insert(LOCKED, values);
        assertTrue(LockAppDatabaseHelper.isLocked(MAIL));
    }

    @Test
    public void screenOffLocksAgainWhenTheSettingSaysSo() {
        setPin("2580");
        prefs.putInt(app.getString(R.string.key_setting_lock_app_time_int), 30);
        lock(BANK);
        AppLockService service = startService();
        bringToFront(BANK);
        enter(service.lockView, R.id.et_app_lock_pin_input_password, R.id.tv_app_lock_pin_login, "2580");
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertNull(service.lockView);

        prefs.putBoolean(app.getString(R.string.KEY_LOCK_WHEN_SCREEN_OFF), true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertTrue(shown(service.lockView));
    }
}
