/*
 * Click handler that trusts the dialog's network: it appends "@@" and the dialog's SSID to the
 * TRUST_WIFI_LIST preference, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

final class TrustWifiListener implements View.OnClickListener
{
    final WifiDetailDialog dialog;
    
    TrustWifiListener(WifiDetailDialog dialog)
    {
        this.dialog = dialog;
        return;
    }
    
    @Override
    public final void onClick(View view)
    {
        AppPrefs prefs = AppPrefs.getInstance(this.dialog.getContext());
        String ssid = this.dialog.ssid;
        // Example: an empty list becomes "@@Home", and then "@@Home@@Cafe"; WifiSecurityChecker
        // splits it on "@@".
        prefs.putString("TRUST_WIFI_LIST", new StringBuilder().append(prefs.getString("TRUST_WIFI_LIST", "")).append("@@").append(ssid).toString());
        this.dialog.dismiss();
        return;
    }
}
