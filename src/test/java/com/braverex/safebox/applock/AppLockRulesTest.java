package com.braverex.safebox.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.EditText;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.AppInfo3;
import unnamed.LockAppDatabaseHelper;

/** The rules the app lock rests on: what the set-up screens refuse, the relock time, each way to unlock. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlainWallpaperShadow.class)
public class AppLockRulesTest extends AppLockTestSupport {
    @Test
    public void pinTooShortOrNotConfirmedIsRefused() {
        CreateLockPinActivity screen = Robolectric.buildActivity(CreateLockPinActivity.class).setup().get();
        screen.pinInput.setText("123");
        screen.okView.performClick();
        assertEquals(app.getString(R.string.msg_pin_length), ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.pin);
        screen.pinInput.setText("1234");
        screen.okView.performClick();
        screen.pinInput.setText("4321");
        screen.okView.performClick();
        assertEquals(app.getString(R.string.msg_pin_doesnt_match), ShadowToast.getTextOfLatestToast());
        screen.pinInput.setText("4321");
        screen.okView.performClick();
        assertFalse(screen.isFinishing());
        assertEquals("", prefs.getPassword());
        assertEquals("", prefs.getString(app.getString(R.string.key_preference_lock_type), ""));
    }

    @Test
    public void unlockingFromTheListFreesOnlyTheTickedApps() {
        lock(BANK);
        lock(MAIL);
        AppLockerActivity locker = Robolectric.buildActivity(AppLockerActivity.class).setup().get();
        idle();
        ((ViewGroup) locker.findViewById(R.id.ll_layout_add_edit_help)).getChildAt(1).performClick();
        ListView list = (ListView) locker.findViewById(R.id.lv_layout_main_listview_content);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Button unlock = (Button) locker.findViewById(R.id.b_layout_restore_delete_cancel_restore);
        assertEquals(app.getString(R.string.lock_unlock) + " (1)", unlock.getText().toString());
        unlock.performClick();
        idle();
        assertFalse(LockAppDatabaseHelper.isLocked(BANK));
        assertTrue(LockAppDatabaseHelper.isLocked(MAIL));
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void patternTooShortOrNotConfirmedIsRefused() {
        CreateLockPatternActivity screen = Robolectric.buildActivity(CreateLockPatternActivity.class).setup().get();
        AppLockJobsTest.draw(screen.patternView, 1, 2, 3);
        assertEquals(app.getString(R.string.pl_pattern_too_short), screen.noteView.getText().toString());
        AppLockJobsTest.draw(screen.patternView, 1, 5, 9, 8);
        AppLockJobsTest.draw(screen.patternView, 1, 5, 9, 6);
        assertEquals(app.getString(R.string.pattern_not_math), screen.noteView.getText().toString());
        AppLockJobsTest.draw(screen.patternView, 1, 5, 9, 6);
        assertFalse(screen.isFinishing());
        assertEquals("", prefs.getPattern());
    }

    /** Unlocks the bank with the account password on the lock overlay. */
    private void unlockBank(AppLockService service) {
        enter(service.lockView, R.id.et_app_lock_password_input_pass, R.id.tv_app_lock_password_login, "secret");
        assertNull(service.lockView);
    }

    @Test
    public void relockTimeLetsTheUnlockedAppBackInUntilItRunsOut() {
        setAccountPassword("secret");
        lock(BANK);
        AppLockService service = startService();
        bringToFront(BANK);
        unlockBank(service);
        bringToFront(HOME);
        bringToFront(BANK);
        assertTrue("immediately: locked on return", shown(service.lockView));
        unlockBank(service);

        prefs.putInt(app.getString(R.string.key_setting_lock_app_time_int), 30);
        bringToFront(MAIL);
        bringToFront(BANK);
        assertNull("within 30 s of the unlock: open", service.lockView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        bringToFront(MAIL);
        bringToFront(BANK);
        assertTrue("30 s on: locked", shown(service.lockView));
    }

    @Test
    public void untilScreenOffLetsTheAppBackInUntilTheScreenGoesOff() {
        setAccountPassword("secret");
        prefs.putInt(app.getString(R.string.key_setting_lock_app_time_int), 999);
        lock(BANK);
        AppLockService service = startService();
        bringToFront(BANK);
        unlockBank(service);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        bringToFront(MAIL);
        bringToFront(BANK);
        assertNull(service.lockView);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertTrue(shown(service.lockView));
    }

    @Test
    public void patternOverlayUnlocksOnlyOnTheStoredPattern() {
        CreateLockPatternActivity setup = Robolectric.buildActivity(CreateLockPatternActivity.class).setup().get();
        AppLockJobsTest.draw(setup.patternView, 7, 4, 1, 2, 3);
        AppLockJobsTest.draw(setup.patternView, 7, 4, 1, 2, 3);
        lock(BANK);
        AppLockService service = startService();
        bringToFront(BANK);
        View overlay = service.lockView;
        overlay.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        overlay.layout(0, 0, 480, 800);
        PatternView board = (PatternView) overlay.findViewById(R.id.pv_app_lock_pattern_board);
        AppLockJobsTest.draw(board, 7, 4, 1, 2);
        idle();
        assertTrue(shown(overlay));
        assertEquals(app.getString(R.string.pattern_not_math),
                ((TextView) overlay.findViewById(R.id.tv_app_lock_pattern_note)).getText().toString());
        AppLockJobsTest.draw(board, 7, 4, 1, 2, 3);
        idle();
        assertFalse(shown(overlay));
    }

    @Test
    public void fingerprintUnlocksTheOverlayWhereTheSettingIsOn() {
        setAccountPassword("secret");
        ShadowFingerprintManager finger = Shadow.extract(app.getSystemService(FingerprintManager.class));
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);
        lock(BANK);
        AppLockService service = startService();
        bringToFront(BANK);
        finger.authenticationFails();
        EditText input = (EditText) service.lockView.findViewById(R.id.et_app_lock_password_input_pass);
        assertEquals(app.getString(R.string.pl_fingerprint_fail), input.getHint().toString());
        finger.authenticationSucceeds();
        idle();
        assertNull(service.lockView);
    }

    @Test
    public void withoutOverlaysTheLockScreenIsAnActivityThatLocksOnEachReturn() {
        ShadowSettings.setCanDrawOverlays(false);
        setAccountPassword("secret");
        lock(BANK);
        startService();
        bringToFront(BANK);
        LockAppReceiver back = Robolectric.buildActivity(LockAppReceiver.class, shadowOf(app).getNextStartedActivity()).setup().get();
        back.onBackPressed();
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        bringToFront(HOME);
        bringToFront(BANK);
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(LockAppReceiver.class.getName(), shown.getComponent().getClassName());
        LockAppReceiver screen = Robolectric.buildActivity(LockAppReceiver.class, shown).setup().get();
        screen.passwordInput.setText("wrong");
        screen.findViewById(R.id.login_ok).performClick();
        assertFalse(screen.isFinishing());
        assertEquals(app.getString(R.string.wrong_pass), ShadowToast.getTextOfLatestToast());
        screen.passwordInput.setText("secret");
        screen.findViewById(R.id.login_ok).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(BANK, AppLockService.lockedPackage);
        bringToFront(MAIL);
        bringToFront(BANK);
        assertEquals(LockAppReceiver.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fakeCrashComesFirstAndItsLongPressLeadsToTheLockScreen() {
        setAccountPassword("secret");
        lock(BANK);
        LockAppDatabaseHelper.updateApp(new AppInfo3(BANK, BANK, null), 1);
        AppLockService service = startService();
        bringToFront(BANK);
        View fake = LockAppFakeCrashReceiver.fakeCrashView;
        assertTrue(shown(fake));
        assertNull(service.lockView);
        assertEquals(app.getString(R.string.lock_fake_message1, "Bank"),
                ((TextView) fake.findViewById(R.id.tv_fake_crash_title)).getText().toString());
        fake.findViewById(R.id.b_fake_crash_ok).performClick();
        assertFalse(shown(fake));
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        bringToFront(HOME);
        bringToFront(BANK);
        LockAppFakeCrashReceiver.fakeCrashView.findViewById(R.id.tv_fake_crash_title).performLongClick();
        idle();
        assertTrue(shown(service.lockView));
    }

    @Test
    public void providerAnswersOnlyWithAnAccountAndUnlocksOnlyWithItsPassword() {
        lock(BANK);
        assertNull(app.getContentResolver().query(AppLockJobsTest.LOCKED, null, null, null, null));

        setAccountPassword("secret");
        AppLockService service = startService();
        String[] bank = {BANK};
        app.getContentResolver().delete(AppLockJobsTest.LOCKED, "package_name=?", bank);
        idle();
        enter(service.lockView, R.id.et_app_lock_password_input_pass, R.id.tv_app_lock_password_login, "nope");
        assertTrue(LockAppDatabaseHelper.isLocked(BANK));
        enter(service.lockView, R.id.et_app_lock_password_input_pass, R.id.tv_app_lock_password_login, "secret");
        assertFalse(LockAppDatabaseHelper.isLocked(BANK));
        Cursor left = app.getContentResolver().query(AppLockJobsTest.LOCKED, null, null, null, null);
        assertEquals(0, left.getCount());
    }
}
