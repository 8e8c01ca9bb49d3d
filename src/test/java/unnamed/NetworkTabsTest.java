package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.support.tooltip.usageaccess.UsageAccessActiveActivity;
import com.braverex.ui.activity.BMSActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's firewall and access tabs: one of the two fragments at a time. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTabsTest {
    @Before
    public void setUp() {
        NetworkPrivacyTestSupport.reset();
        AppPrefs prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBoolean("welcome", true);
        prefs.putString("HavePhoneNumber", "84912345678");
        prefs.putString("MD5Pass", "5f4dcc3b5aa765d61d8327deb882cf99");
    }

    @Test
    public void accessAndFirewallTabsTakeTurns() {
        BMSActivity main = Robolectric.buildActivity(BMSActivity.class).setup().get();
        main.findViewById(R.id.tv_layout_firewall_title).performClick();
        main.findViewById(R.id.ib_access).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AccessFragment access = (AccessFragment) main.getSupportFragmentManager().findFragmentById(R.id.access_view_control_autionrun);
        assertEquals(main.getString(R.string.str_access_authorization), main.advancedTitleAlt.getText().toString());
        TextView usage = (TextView) access.getView().findViewById(R.id.tv_access_usage);
        assertTrue(usage.getText().toString().startsWith(main.getString(R.string.permission_app_usage_access) + ": "));
        usage.performClick();
        assertEquals(UsageAccessActiveActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.ib_firewall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.firewall_fragment).getView());
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.access_view_control_autionrun));

        main.findViewById(R.id.ib_access).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.firewall_fragment));
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.access_view_control_autionrun));
    }
}
