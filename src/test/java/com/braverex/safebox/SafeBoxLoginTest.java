package com.braverex.safebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.braverex.mobile.bms.batman.R;
import com.braverex.safebox.backup.BackupPrivateActivity;
import com.braverex.safebox.backup.RestorePrivateActivity;
import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.call.CallLogPrivateDetailActivity;
import com.braverex.safebox.call.CallLogPrivateImportActivity;
import com.braverex.safebox.contact.ContactPrivateActivity;
import com.braverex.safebox.contact.ContactPrivateDetailActivity;
import com.braverex.safebox.main.PrivateContentLoginActivity;
import com.braverex.safebox.message.BkavMessageActivity;
import com.braverex.safebox.message.SmsPrivateActivity;
import com.braverex.safebox.message.SmsPrivateImportActivity;
import com.braverex.safebox.message.SmsPrivateThreadImportActivity;
import com.braverex.safebox.setting.SafeBoxSettingActivity;
import com.braverex.safebox.setting.SettingNotifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;
import unnamed.PrivateContentFragment;

/** Job 1: the safe box opens only with the account password, and its screens close while locked. */
@RunWith(RobolectricTestRunner.class)
public class SafeBoxLoginTest extends CommsTestSupport {

    /** The main screen's private panel, hosted alone: the views of the main screen it reaches for. */
    public static class PanelHost extends FragmentActivity {
        PrivateContentFragment panel = new PrivateContentFragment();

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            setContentView(R.layout.activity_main);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_layout_private_content, panel).commitNow();
        }
    }

    private PrivateContentLoginActivity loginScreen(Intent intent) {
        return Robolectric.buildActivity(PrivateContentLoginActivity.class, intent).setup().get();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void theRightPasswordOpensThePrivateCallLog() {
        AppPrefs.getInstance(app).putInt("LoginOk", 0);
        PrivateContentLoginActivity screen = loginScreen(new Intent(app, PrivateContentLoginActivity.class));
        type(screen, R.id.et_app_lock_password_input_pass, PASSWORD);
        screen.findViewById(R.id.tv_app_lock_password_login).performClick();
        assertEquals(1, AppPrefs.getInstance(app).getInt("LoginOk", 0));
        assertEquals(CallLogPrivateActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMessageNotificationOpensItsThreadAndAWrongPasswordIsTold() {
        AppPrefs.getInstance(app).putInt("LoginOk", 0);
        PrivateContentLoginActivity screen = loginScreen(new Intent(app, PrivateContentLoginActivity.class)
                .putExtra("open_type", 0).putExtra("thread_id", 3).putExtra("number", "0912345678"));
        type(screen, R.id.et_app_lock_password_input_pass, "guess");
        screen.findViewById(R.id.tv_app_lock_password_login).performClick();
        EditText field = screen.findViewById(R.id.et_app_lock_password_input_pass);
        assertEquals(app.getString(R.string.wrong_pass), field.getHint().toString());
        assertEquals(0, AppPrefs.getInstance(app).getInt("LoginOk", 0));
        assertFalse(screen.isFinishing());

        type(screen, R.id.et_app_lock_password_input_pass, PASSWORD);
        screen.findViewById(R.id.tv_app_lock_password_login).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BkavMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("thread_id", 0));
        assertEquals("0912345678", next.getStringExtra("number"));
    }

    @Test
    public void withoutAnAccountPasswordTheLoginScreenCloses() {
        AppPrefs.getInstance(app).putString("MD5Pass", "");
        assertTrue(loginScreen(new Intent(app, PrivateContentLoginActivity.class)).isFinishing());
    }

    @Test
    public void thePanelUnlocksWithThePasswordAndOpensItsScreens() {
        AppPrefs.getInstance(app).putInt("LoginOk", 0);
        PanelHost host = Robolectric.buildActivity(PanelHost.class).setup().get();
        View panel = host.panel.getView();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.private_content_layout_login).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.private_content_menu_layout).getVisibility());

        host.panel.passwordEdit.setText("guess");
        panel.findViewById(R.id.private_content_login_button).performClick();
        assertEquals(app.getString(R.string.wrong_pass), toast());
        assertEquals(0, AppPrefs.getInstance(app).getInt("LoginOk", 0));

        host.panel.passwordEdit.setText(PASSWORD);
        panel.findViewById(R.id.private_content_login_button).performClick();
        assertEquals(1, AppPrefs.getInstance(app).getInt("LoginOk", 0));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.private_content_menu_layout).getVisibility());
        panel.findViewById(R.id.ll_fragment_private_content_contacts_select).performClick();
        assertEquals(ContactPrivateActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everySafeBoxScreenClosesWhileLocked() {
        AppPrefs.getInstance(app).putInt("LoginOk", 0);
        for (Class<? extends Activity> screen : java.util.Arrays.asList(ContactPrivateActivity.class,
                ContactPrivateDetailActivity.class, CallLogPrivateActivity.class, CallLogPrivateDetailActivity.class,
                CallLogPrivateImportActivity.class, SmsPrivateActivity.class, SmsPrivateImportActivity.class,
                SmsPrivateThreadImportActivity.class, BkavMessageActivity.class, SafeBoxSettingActivity.class,
                SettingNotifyActivity.class, BackupPrivateActivity.class, RestorePrivateActivity.class)) {
            assertTrue(screen.getSimpleName(), Robolectric.buildActivity(screen).setup().get().isFinishing());
        }
    }
}
