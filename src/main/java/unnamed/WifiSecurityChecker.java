/*
 * Reads device settings and the current Wi-Fi connection to report three security checks, each as
 * 0 or 1. The unknown-sources and ADB checks read Settings.Secure values and return 0 on any
 * error. The Wi-Fi check flags the connected network when it is not in the TRUST_WIFI_LIST
 * preference and its scan-result capabilities lack WPA2.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.util.List;

public final class WifiSecurityChecker
{
    public Context context;
    
    public WifiSecurityChecker(Context context)
    {
        this.context = context;
    }
    
    public final int isUnknownSourcesEnabled()
    {
        boolean enabled = false;
        try {
            // getInt without a default throws SettingNotFoundException when the setting is absent,
            // and the catch turns that into 0.
            if (Settings.Secure.getInt(this.context.getContentResolver(), "install_non_market_apps") == 1) {
                enabled = true;
            }
        } catch (Exception e) {
            return 0;
        }
        if (enabled) {
            return 1;
        } else {
            return 0;
        }
    }
    
    public final int isAdbEnabled()
    {
        int adbEnabled = 0;
        try {
            // Passes a default of 0, so an absent setting reads as disabled.
            if (Settings.Secure.getInt(this.context.getContentResolver(), "adb_enabled", 0) == 1) {
                adbEnabled = 1;
            }
        } catch (Exception e) {
            return 0;
        }
        if (adbEnabled != 0) {
            return 1;
        } else {
            return 0;
        }
    }
    
    public final int getWifiSecurityRisk()
    {
        // When Wi-Fi is not connected there is no risk.
        NetworkInfo networkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((networkInfo != null) && (networkInfo.isConnected())) {
            WifiManager wifiManager = ((WifiManager) this.context.getSystemService("wifi"));
            List<ScanResult> scanResults = wifiManager.getScanResults();
            // getSSID wraps the name in quotes when it decodes as text, so the quotes are stripped
            // to match the stored and scanned names.
            String currentSsid = wifiManager.getConnectionInfo().getSSID().trim().replaceAll("\"", "");
            // Example: a stored "@@Home@@Cafe" splits to ["", "Home", "Cafe"], so Home and Cafe
            // count as trusted.
            String[] trustedSsids = AppPrefs.getInstance(this.context).getString("TRUST_WIFI_LIST", "").split("@@");
            boolean trusted = false;
            if ((trustedSsids != null) && (trustedSsids.length > 0)) {
                int count = trustedSsids.length;
                int index = 0;
                while (index < count) {
                    String trustedSsid = trustedSsids[index];
                    if (!currentSsid.equals(trustedSsid)) {
                        index++;
                    } else {
                        trusted = true;
                        break;
                    }
                }
            }
            if (!trusted) {
                if (scanResults != null) {
                    for (ScanResult result : scanResults) {
                        if (currentSsid.equals(result.SSID)) {
                            String capabilities = result.capabilities;
                            new StringBuilder().append(result.SSID).append(" capabilities : ").append(capabilities);
                            // Only the first scan result with the same SSID is examined. Any
                            // capabilities string without WPA2 returns 1, whether it has WPA, WEP
                            // or neither, e.g. "[WEP][ESS]" or "[ESS]".
                            if (!capabilities.contains("WPA2")) {
                                if (!capabilities.contains("WPA")) {
                                    if (capabilities.contains("WEP")) {
                                        return 1;
                                    } else {
                                        return 1;
                                    }
                                } else {
                                    return 1;
                                }
                            }
                            // A WPA2 network ends the search and falls through to 0.
                            break;
                        }
                    }
                }
            }
        }
        // 0 also covers Wi-Fi not being connected, a trusted SSID, no scan results, or no scan
        // result matching the SSID.
        return 0;
    }
}
