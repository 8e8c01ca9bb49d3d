package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.braverex.mobile.bms.batman.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;

/** Wi-Fi safety: an open network is a risk until the user trusts it; disconnecting forgets it. */
@RunWith(RobolectricTestRunner.class)
public class WifiSafetyTest {
    private Context context;
    private WifiManager wifi;

    @Before
    public void connectToOpenNetwork() {
        NetworkPrivacyTestSupport.reset();
        context = RuntimeEnvironment.getApplication();
        wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"CafeFree\"");
        shadowOf(wifi).setConnectionInfo(info);
        ScanResult open = new ScanResult();
        open.SSID = "CafeFree";
        open.capabilities = "[ESS]";
        shadowOf(wifi).setScanResults(Collections.singletonList(open));
    }

    @Test
    public void trustingTheNetworkClearsTheRisk() {
        assertEquals(1, new WifiSecurityChecker(context).getWifiSecurityRisk());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WifiDetailDialog dialog = new WifiDetailDialog(activity, "CafeFree", "details");
        dialog.show();
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertEquals("@@CafeFree", AppPrefs.getInstance(context).getString("TRUST_WIFI_LIST", ""));
        assertEquals(0, new WifiSecurityChecker(context).getWifiSecurityRisk());
    }

    @Test
    public void disconnectingForgetsTheSavedNetwork() {
        WifiConfiguration saved = new WifiConfiguration();
        saved.SSID = "\"CafeFree\"";
        int id = wifi.addNetwork(saved);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WifiDetailDialog dialog = new WifiDetailDialog(activity, "CafeFree", "details");
        dialog.show();
        dialog.findViewById(R.id.bt_disconect).performClick();
        assertTrue(wifi.getConfiguredNetworks().isEmpty());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void onlyWpa2IsSafe() {
        ScanResult wpa2 = new ScanResult();
        wpa2.SSID = "CafeFree";
        wpa2.capabilities = "[WPA2-PSK-CCMP][ESS]";
        shadowOf(wifi).setScanResults(Collections.singletonList(wpa2));
        assertEquals(0, new WifiSecurityChecker(context).getWifiSecurityRisk());
        wpa2.capabilities = "[WPA-PSK-TKIP][ESS]";
        assertEquals(1, new WifiSecurityChecker(context).getWifiSecurityRisk());
    }
}
