package com.braverex.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.braverex.mobile.bms.batman.R;
import com.braverex.setup.KeyRequestActivity;
import com.braverex.stubs.LicenseBackupServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPrefs;
import unnamed.ServerConfig;

/**
 * Key activation, the expired / buy / upgrade prompts and customer information, against the
 * licence stand-in, which refuses every key and every update.
 */
@RunWith(RobolectricTestRunner.class)
public class LicensePromptsTest {
    private Application app;
    private AppPrefs prefs;
    private LicenseBackupServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = AppPrefs.getInstance(app);
        prefs.putString("HavePhoneNumber", "0912345678");
        prefs.putBoolean("active", false);
        server = LicenseBackupServer.start();
        ServerConfig.keyRequestUrl = server.url("/license/key");
        ServerConfig.customerInfoUpdateUrl = server.url("/license/customer");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void waitForDialog() throws InterruptedException {
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void keyIsRefusedShortBeforeAnyRequestAndByTheServer() throws Exception {
        KeyRequestActivity activity = Robolectric.buildActivity(KeyRequestActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.key_field_1)).setText("ABCD");
        activity.findViewById(R.id.btn_ok_request_key).performClick();
        assertNull(server.lastLicenseRequest);

        ((EditText) activity.findViewById(R.id.key_field_2)).setText("EFGH");
        ((EditText) activity.findViewById(R.id.key_field_3)).setText("IJKL");
        ShadowDialog.reset();
        activity.findViewById(R.id.btn_ok_request_key).performClick();
        for (int i = 0; i < 200 && (activity.progressDialog.isShowing()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("ABCDEFGHIJKL", server.lastLicenseRequest.get("key"));
        assertFalse(prefs.getBoolean("active", false));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void expiredPromptOffersBuyAndKeyByLocation() {
        prefs.putInt("Account's Location", 1);
        LicenseExpiredActivity activity = Robolectric.buildActivity(LicenseExpiredActivity.class).setup().get();
        activity.findViewById(R.id.primary_button_dialog_license_expired).performClick();
        assertEquals(BuyBMSActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.secondary_button_dialog_license_expired).performClick();
        assertEquals(KeyRequestActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedCustomerInfoUpdateKeepsTheStoredInfo() throws Exception {
        prefs.putString("customerProInfoName", "An");
        CustomerProInfoActivity activity = Robolectric.buildActivity(CustomerProInfoActivity.class).setup().get();
        assertEquals("An", activity.nameField.getText().toString());
        activity.nameField.setText("Binh");
        activity.findViewById(R.id.ok_button_customer_info).performClick();
        for (int i = 0; i < 200 && activity.progressDialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("0912345678", server.lastLicenseRequest.get("username"));
        assertEquals("An", prefs.getString("customerProInfoName", ""));
        assertFalse(activity.isFinishing());
    }
}
