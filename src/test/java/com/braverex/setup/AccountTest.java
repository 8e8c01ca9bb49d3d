package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import com.braverex.mobile.bms.batman.R;
import com.braverex.setting.ChangePassActivity;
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

/** Registration, password change and reset, and login against the account server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        prefs = SetupTestSupport.freshPrefs();
        AccountServer.start();
    }

    @Test
    public void registeredAccountChangesAndResetsItsPasswordAndLogsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String number = "8491" + System.nanoTime() % 10000000;
        prefs.putString("HavePhoneNumber", number);
        Account a = Robolectric.buildActivity(Account.class).setup().get();
        ((EditText) a.findViewById(R.id.et_account_password)).setText("s3cret-pw");
        ((EditText) a.findViewById(R.id.et_account_repassword)).setText("s3cret-pw");
        a.findViewById(R.id.btn_account_next).performClick();
        ((EditText) a.findViewById(R.id.et_account_name)).setText("Lan");
        ((EditText) a.findViewById(R.id.et_account_email)).setText("lan@example.com");
        a.findViewById(R.id.btn_account_save).performClick();
        SetupTestSupport.waitFor(a::isFinishing);
        String hash = BmsUtils.md5Hex(("SALT_PREFIX" + "s3cret-pw" + "SALT_SUFFIX").getBytes());
        assertEquals(hash, prefs.getString("MD5Pass", ""));
        assertEquals(BMSActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Right after registering, the settings tab changes the password.
        BMSActivity main = SetupTestSupport.openSettingsTab(prefs);
        main.settingsFragment.getView().findViewById(R.id.iv_fragment_setting_password).performClick();
        ChangePassActivity change = Robolectric.buildActivity(ChangePassActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.et_old_pass)).setText("s3cret-pw");
        ((EditText) change.findViewById(R.id.et_new_pass)).setText("n3w-secret");
        ((EditText) change.findViewById(R.id.et_confirm_new_pass)).setText("n3w-secret");
        change.findViewById(R.id.btn_change_pass_ok).performClick();
        SetupTestSupport.waitFor(change::isFinishing);
        assertEquals(change.getString(R.string.change_pass_success), SetupTestSupport.latestToast());

        // The password forgotten: a new one is set and sent to the account's e-mail.
        LoginActivity forgot = Robolectric.buildActivity(LoginActivity.class).setup().get();
        forgot.findViewById(R.id.btn_regist_login).performClick();
        forgot.acceptCheckBox.setChecked(true);
        int sent = ShadowToast.shownToastCount();
        forgot.skipButton.performClick();
        SetupTestSupport.waitFor(() -> ShadowToast.shownToastCount() > sent);
        assertEquals(forgot.getString(R.string.change_pass_success), SetupTestSupport.latestToast());
        hash = BmsUtils.md5Hex(("SALT_PREFIX" + forgot.trustedPhone + "SALT_SUFFIX").getBytes());

        // The same number on another phone: the password is asked for; the one replaced fails.
        prefs.putString("MD5Pass", "");
        prefs.putBoolean("account conflict", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.passwordField.setText("n3w-secret");
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.btn_confirm_log_ok).performClick();
        SetupTestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(login.getString(2131625257), SetupTestSupport.latestToast());
        assertEquals("", prefs.getString("MD5Pass", ""));

        login.passwordField.setText(forgot.trustedPhone);
        login.findViewById(R.id.btn_confirm_log_ok).performClick();
        SetupTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(login.isFinishing());
        assertEquals(hash, prefs.getString("MD5Pass", ""));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BMSActivity.class.getName(), next.getComponent().getClassName());
    }
}
