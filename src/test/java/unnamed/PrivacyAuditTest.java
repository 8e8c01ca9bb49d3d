package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.privacy.PrivacyActivity;
import com.braverex.security.RecomendFixActivity;
import com.braverex.security.SecurityWarningActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** Privacy audit: the privacy tab counts the installed apps per permission group and the system risks. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAuditTest {
    private Application app;
    private FragmentActivity host;
    private PrivacyFragment fragment;

    @Before
    public void setUp() {
        NetworkPrivacyTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        install("com.example.spy", 0, "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_CONTACTS",
                "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO");
        install("com.example.recorder", 0, "android.permission.RECORD_AUDIO", "android.permission.SEND_SMS");
        // a messenger calls by its nature: it is left out of the call risk only
        install("com.viber.voip", 0, "android.permission.CALL_PHONE", "android.permission.WRITE_CONTACTS");
        install("com.android.contacts", ApplicationInfo.FLAG_SYSTEM, "android.permission.READ_CONTACTS");
        ShadowSettings.setAdbEnabled(true);
        ShadowSettings.setInstallNonMarketApps(true);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new PrivacyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private void install(String pkg, int flags, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private String count(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private void scan() throws InterruptedException {
        NetworkPrivacyTestSupport.scan(fragment);
    }

    @Test
    public void scanCountsAppsPerGroupAndOpensTheirList() throws InterruptedException {
        scan();
        assertEquals("01", count(R.id.privacy_tracknumber_textview));
        assertEquals("02", count(R.id.privacy_contactsnumber_textview));
        assertEquals("01", count(R.id.privacy_msgnumber_textview));
        assertEquals("01", count(R.id.privacy_infonumber_textview));
        assertEquals("02", count(R.id.security_warning_textview));
        assertEquals(app.getString(R.string.scan_button), ((TextView) fragment.getView().findViewById(R.id.button_privacy_scan)).getText().toString());

        fragment.getView().findViewById(R.id.track_number_layout).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        PrivacyActivity list = Robolectric.buildActivity(PrivacyActivity.class, next).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.lv_listview_layout_content);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("com.example.spy", ((AppItem2) rows.getAdapter().getItem(0)).packageName);
    }

    @Test
    public void callRiskNeedsCallingOrBothPhoneStateAndRecording() throws InterruptedException {
        scan();
        // spy: phone state + recording; recorder: recording alone; viber: calls but is left out
        assertEquals("01", count(R.id.privacy_trackcallnumber_textview));
        AppPrefs.getInstance(app).putInt("type_show", 5);
        PrivacyActivity list = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.lv_listview_layout_content);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("com.example.spy", ((AppItem2) rows.getAdapter().getItem(0)).packageName);
    }

    @Test
    public void emptyGroupOnlyTellsSoAndRisksOpenTheirFix() throws InterruptedException {
        fragment.getView().findViewById(R.id.mobile_data_layout).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());

        scan();
        fragment.getView().findViewById(R.id.security_warning_layout).performClick();
        Intent warnings = shadowOf(host).getNextStartedActivity();
        SecurityWarningActivity screen = Robolectric.buildActivity(SecurityWarningActivity.class, warnings).setup().get();
        ListView rows = (ListView) screen.findViewById(R.id.lv_listview_layout_content);
        assertEquals(2, rows.getAdapter().getCount());
        // USB debugging: the developer settings open with the fix described over them
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        Intent fix = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecomendFixActivity.class.getName(), fix.getComponent().getClassName());
        RecomendFixActivity hint = Robolectric.buildActivity(RecomendFixActivity.class, fix).setup().get();
        assertEquals(app.getString(R.string.fix_usb_title),
                ((TextView) hint.findViewById(R.id.recommend_activity_title)).getText().toString());
    }
}
