package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;
import com.braverex.mobile.bms.batman.R;
import com.braverex.stubs.AccountServer;
import com.braverex.ui.activity.BMSActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.ServerConfig;

/** The settings tab of the main screen: the language the user picks, the account password it asks for. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    /** A language picked by the user is stored and the main screen starts again in it. */
    @Test
    public void chosenLanguageIsStored() throws Exception {
        AppPrefs prefs = SetupTestSupport.freshPrefs();
        BMSActivity main = SetupTestSupport.settingsTab(prefs);
        Spinner languages = main.settingsFragment.getView().findViewById(R.id.language_spinner);
        long now = SystemClock.uptimeMillis();
        languages.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        languages.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs.getInt("language", 0));
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(BMSActivity.class.getName(), restart.getComponent().getClassName());
    }

    /** The trusted-phone row asks for the password; one the phone does not hold is checked by the server. */
    @Test
    public void phoneRowChecksThePasswordWithTheServer() throws Exception {
        AppPrefs prefs = SetupTestSupport.freshPrefs();
        AccountServer.start();
        String hash = BmsUtils.md5Hex(("SALT_PREFIX" + "s3cret-pw" + "SALT_SUFFIX").getBytes());
        BmsUtils.postHttpsRequest(ServerConfig.regUrlPrimary, "username=84912345678&password=" + hash);
        BMSActivity main = SetupTestSupport.settingsTab(prefs);
        main.settingsFragment.getView().findViewById(R.id.iv_fragment_setting_second_phone).performClick();
        EnterPasswordActivity enter = Robolectric.buildActivity(EnterPasswordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        enter.passwordField.setText("wrong-pw");
        enter.findViewById(R.id.btn_login).performClick();
        SetupTestSupport.waitFor(() -> !EnterPasswordActivity.progressDialog.isShowing());
        assertEquals(enter.getString(R.string.invalid_password), enter.passwordField.getHint().toString());

        enter.passwordField.setText("s3cret-pw");
        enter.findViewById(R.id.btn_login).performClick();
        SetupTestSupport.waitFor(() -> !EnterPasswordActivity.progressDialog.isShowing());
        assertTrue(enter.isFinishing());
        assertEquals(hash, prefs.getString("MD5Pass", ""));
        assertEquals(1, prefs.getInt("LoginOk", 0));
    }
}
