/*
 * Click handler that disconnects Wi-Fi, removes every saved configuration whose SSID matches the
 * dialog's, saves after each removal, and dismisses the dialog.
 */
package unnamed;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;

import java.util.List;

final class WifiDisconnectListener implements View.OnClickListener
{
    final WifiDetailDialog dialog;
    
    WifiDisconnectListener(WifiDetailDialog dialog)
    {
        this.dialog = dialog;
        return;
    }
    
    @Override
    public final void onClick(View view)
    {
        WifiManager wifiManager = ((WifiManager) this.dialog.getContext().getSystemService("wifi"));
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        wifiManager.disconnect();
        if (configuredNetworks != null) for (WifiConfiguration configuration : configuredNetworks) {
            // Saved SSIDs carry surrounding quotes, so these are stripped before comparing: a
            // stored "\"Home\"" matches Home. A null list skips the removal.
            if (configuration.SSID.replaceAll("\"", "").equals(this.dialog.ssid)) {
                wifiManager.removeNetwork(configuration.networkId);
                wifiManager.saveConfiguration();
            }
        }
        this.dialog.dismiss();
        return;
    }
}
