package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.Switch;
import android.widget.TextView;

import com.braverex.firewall.BVPNService;
import com.braverex.mobile.bms.batman.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Firewall: the tab's switch starts and stops the VPN service, which reports its status back. */
@RunWith(RobolectricTestRunner.class)
public class FirewallTest {
    private Application app;
    private FragmentActivity host;
    private FirewallFragment fragment;

    @Before
    public void setUp() {
        NetworkPrivacyTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new FirewallFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void switchStartsAndStopsTheVpnAndShowsItsStatus() {
        Switch vpn = (Switch) fragment.getView().findViewById(R.id.switchVPN);
        TextView status = (TextView) fragment.getView().findViewById(R.id.textStatusVPN);
        assertEquals(app.getString(R.string.status_firewall_off), status.getText().toString());
        vpn.setChecked(true);
        // the system asks the user once to allow the app's VPN; the tunnel starts when they agree
        Intent consent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(host).receiveResult(consent, Activity.RESULT_OK, null);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(BVPNService.class.getName(), start.getComponent().getClassName());
        assertEquals(1, start.getIntExtra("cmd", -1));

        // the service reports the tunnel up through its handler
        BVPNService service = Robolectric.buildService(BVPNService.class, start).create().get();
        android.os.Message up = new android.os.Message();
        up.obj = true;
        service.handleMessage(up);
        assertEquals(app.getString(R.string.status_firewall_on), status.getText().toString());
        assertTrue(vpn.isChecked());

        vpn.setChecked(false);
        assertEquals(0, shadowOf(app).getNextStartedService().getIntExtra("cmd", -1));
    }

    @Test
    public void refusedConsentLeavesTheFirewallOff() {
        Switch vpn = (Switch) fragment.getView().findViewById(R.id.switchVPN);
        vpn.setChecked(true);
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(vpn.isChecked());
    }

    @Test
    public void stopWithNoTunnelOpenOnlyStopsTheService() {
        // Robolectric's VPN builder cannot take addresses (it needs Android's own InetAddress), so
        // a tunnel is never built here: the stop command is what the service runs
        BVPNService service = Robolectric.buildService(BVPNService.class,
                new Intent(app, BVPNService.class).putExtra("cmd", 0)).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(app.getString(R.string.status_firewall_off),
                ((TextView) fragment.getView().findViewById(R.id.textStatusVPN)).getText().toString());
    }
}
