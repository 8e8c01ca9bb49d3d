package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import com.braverex.mobile.bms.batman.R;
import com.braverex.stubs.AccountServer;
import com.braverex.ui.activity.BMSActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppPrefs;
import unnamed.BmsUtils;

/** Registration and login against the account server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        prefs = SetupTestSupport.freshPrefs();
        AccountServer.start();
    }

    @Test
    public void registeredAccountLogsInAndAWrongPasswordDoesNot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String number = "8491" + System.nanoTime() % 10000000;
        prefs.putString("HavePhoneNumber", number);
        Account a = Robolectric.buildActivity(Account.class).setup().get();
        ((EditText) a.findViewById(R.id.et_account_password)).setText("s3cret-pw");
        ((EditText) a.findViewById(R.id.et_account_repassword)).setText("s3cret-pw");
        a.findViewById(R.id.btn_account_next).performClick();
        ((EditText) a.findViewById(R.id.et_account_name)).setText("Lan");
        a.findViewById(R.id.btn_account_save).performClick();
        SetupTestSupport.waitFor(a::isFinishing);
        String hash = BmsUtils.md5Hex(("SALT_PREFIX" + "s3cret-pw" + "SALT_SUFFIX").getBytes());
        assertEquals(hash, prefs.getString("MD5Pass", ""));
        assertEquals(BMSActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The same number on another phone: the password is asked for.
        prefs.putString("MD5Pass", "");
        prefs.putBoolean("account conflict", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.passwordField.setText("wrong-pw");
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.btn_confirm_log_ok).performClick();
        SetupTestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(login.getString(2131625257), SetupTestSupport.latestToast());
        assertEquals("", prefs.getString("MD5Pass", ""));

        login.passwordField.setText("s3cret-pw");
        login.findViewById(R.id.btn_confirm_log_ok).performClick();
        SetupTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(login.isFinishing());
        assertEquals(hash, prefs.getString("MD5Pass", ""));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BMSActivity.class.getName(), next.getComponent().getClassName());
    }
}
