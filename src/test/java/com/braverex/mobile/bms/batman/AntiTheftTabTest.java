package com.braverex.mobile.bms.batman;

import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.PASSWORD;
import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.app;
import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.mobile.bms.batman.operating.BkavDeviceAdminReceiver;
import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;
import com.braverex.mobile.bms.batman.ui.NumpadActivity;
import com.braverex.stubs.AntiTheftServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppPrefs;

/** The anti-theft tab of the main screen and the PIN numpad it opens. */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftTabTest {
    AppPrefs prefs;
    AntiTheftPreferencesManager antiTheft;
    Host main;

    @Before
    public void setUp() {
        prefs = AntiTheftTestSupport.owner();
        prefs.putBoolean("welcome", true);
        prefs.putBoolean("LOGIN_LATER", true);
        antiTheft = AntiTheftPreferencesManager.getInstance(app);
    }

    /** Stands in for the main screen around the tab, in the tab's frame. */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.fl_layout_anti_theft);
            setContentView(frame);
            getSupportFragmentManager().beginTransaction().add(frame.getId(), new AntiTheftFragment()).commitNow();
        }
    }

    /** Opens the tab and logs in with the account password. */
    private View openTab() {
        main = Robolectric.buildActivity(Host.class).setup().get();
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.fl_layout_anti_theft).getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_anti_theft_login).getVisibility());
        ((EditText) tab.findViewById(R.id.edit_text_password)).setText(PASSWORD);
        tab.findViewById(R.id.login_button).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_anti_theft_main).getVisibility());
        return tab;
    }

    @Test
    public void switchesAndDeviceAdmin() {
        View tab = openTab();
        CheckBox wipe = tab.findViewById(R.id.checkbox_wipe);
        assertTrue(wipe.isChecked());
        wipe.performClick();
        assertFalse(antiTheft.isEnableFeature("UseWipeRemote"));

        tab.findViewById(R.id.checkbox_device_admin).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.intent.getAction());
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(app, BkavDeviceAdminReceiver.class));
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertTrue(antiTheft.isEnableFeature("DeviceAdmin"));
        assertTrue(((CheckBox) tab.findViewById(R.id.checkbox_device_admin)).isChecked());
    }

    @Test
    public void theTrustedNumberIsSetThroughTheServer() throws Exception {
        AntiTheftServer.start();
        prefs.putString("Have2PhoneNumber", "");
        View tab = openTab();
        tab.findViewById(R.id.checkbox_trusted_phone).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ReflectionHelpers.getField(ReflectionHelpers.getField(ask, "mAlert"), "mView")).setText("0912345678");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runUntil(() -> antiTheft.isEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER"));
        assertEquals("84912345678", antiTheft.getTrustedNumber(""));
        assertEquals("84912345678", AntiTheftServer.trustedNumbers.get("84987654321"));
        assertTrue(antiTheft.isEnableFeature("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION"));
    }

    private static void press(NumpadActivity numpad, int... keyCodes) {
        KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(
                numpad.findViewById(R.id.numpad_view), "getOnKeyboardActionListener");
        for (int code : keyCodes) {
            keys.onPress(code);
        }
    }

    @Test
    public void aFourDigitPinIsCreatedOnTheNumpad() {
        View tab = openTab();
        tab.findViewById(R.id.checkbox_pin_code).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_dialog_info_button_ok).performClick();
        ShadowActivity.IntentForResult create = shadowOf(main).getNextStartedActivityForResult();
        NumpadActivity numpad = Robolectric.buildActivity(NumpadActivity.class, create.intent).setup().get();

        // three digits are refused
        press(numpad, 8, 9, 10);
        numpad.findViewById(R.id.button).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.content_textview);
        assertEquals(app.getString(R.string.msg_pin_length), toast.getText().toString());
        press(numpad, 11);
        ShadowActivity.IntentForResult confirm = shadowOf(numpad).getNextStartedActivityForResult();
        NumpadActivity again = Robolectric.buildActivity(NumpadActivity.class, confirm.intent).setup().get();
        press(again, 8, 9, 10, 11);
        assertTrue(again.isFinishing());
        shadowOf(numpad).receiveResult(confirm.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertTrue(numpad.isFinishing());
        assertEquals("1234", antiTheft.getPinCode());

        shadowOf(main).receiveResult(create.intent, shadowOf(numpad).getResultCode(), null);
        assertTrue(((CheckBox) tab.findViewById(R.id.checkbox_pin_code)).isChecked());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_pin_code).getVisibility());
    }

    @Test
    public void backOnTheNumpadLeavesItAndTypesNoDigit() {
        NumpadActivity numpad = Robolectric.buildActivity(NumpadActivity.class,
                new Intent(app, NumpadActivity.class).setAction(NumpadActivity.ACTION_CREATE_PIN)).setup().get();
        numpad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        numpad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("", ((EditText) numpad.findViewById(R.id.edit_pin_1)).getText().toString());
        assertTrue(numpad.isFinishing());
    }
}
