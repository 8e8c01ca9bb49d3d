package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.StandInBillingService;
import com.braverex.license.BuyBMSActivity;
import com.braverex.mobile.bms.batman.R;
import com.braverex.setup.KeyRequestActivity;
import com.braverex.ui.activity.BMSActivity;
import com.braverex.sms.SendSMSService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import android.telephony.SmsManager;

import java.time.Duration;

/**
 * The licence tab of the main screen: what it shows for the stored licence, and
 * its buttons by account location: key and buy screen (1), the store (0), SMS activation (3).
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseFragmentTest {
    private Application app;
    private AppPrefs prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = AppPrefs.getInstance(app);
        prefs.putString("HavePhoneNumber", "0912345678");
        prefs.putString("MD5Pass", "5f4dcc3b5aa765d61d8327deb882cf99");
        prefs.putInt("FirstRun", 1); // not the first run, which starts a trial
        prefs.putBoolean("active", false);
        prefs.putBoolean("experied", false);
        prefs.putLong("date_end", -1L);
    }

    /** The licence tab as the main screen builds it. */
    private LicenseFragment host() {
        BMSActivity main = Robolectric.buildActivity(BMSActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).clearStartedServices();
        return (LicenseFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_license");
    }

    private void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 5; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @Test
    public void showsThePlanDaysLeftAndOpensKeyAndBuyScreens() {
        prefs.putInt("Account's Location", 1);
        prefs.putBoolean("active", true);
        prefs.putLong("date_end", System.currentTimeMillis() + 10L * 86400000L - 60000L);
        LicenseFragment fragment = host();
        assertTrue(LicenseFragment.planLabel.getText().toString().endsWith(" Pro"));
        assertEquals(fragment.getString(R.string.daysLeft) + "10" + fragment.getString(R.string.days),
                LicenseFragment.daysLeftText.getText().toString());
        assertEquals(View.VISIBLE, LicenseFragment.buyButton.getVisibility());

        LicenseFragment.buyButton.performClick();
        assertEquals(KeyRequestActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        fragment.secondaryButton.performClick();
        assertEquals(BuyBMSActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("01", prefs.getString("order_type", ""));
    }

    @Test
    public void storePurchaseEndsUnpaid() throws Exception {
        prefs.putInt("Account's Location", 0);
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"),
                new StandInBillingService());
        LicenseFragment fragment = host();
        idle(2);
        assertTrue(fragment.billingHelper.setupDone);

        fragment.secondaryButton.performClick();
        idle(1);
        assertFalse(prefs.getBoolean("active", false));
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void smsActivationSendsTheSmsAndGrantsNothingWithoutASentResult() throws Exception {
        prefs.putInt("Account's Location", 3);
        LicenseFragment fragment = host();
        long dateEnd = prefs.getLong("date_end", 0);
        assertEquals(View.GONE, fragment.secondaryButton.getVisibility());
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        sms.clearLastSentTextMessageParams(); // the default SmsManager outlives earlier test classes
        LicenseFragment.buyButton.performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SendSMSService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(SendSMSService.class, started).create().startCommand(0, 1);
        for (int i = 0; i < 100 && sms.getLastSentTextMessageParams() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
        assertEquals("5550100", sent.getDestinationAddress());
        assertEquals("BK", sent.getText());

        idle(21);
        assertFalse(prefs.getBoolean("Renewed ThaiLand", false));
        assertEquals(dateEnd, prefs.getLong("date_end", 0));
    }
}
