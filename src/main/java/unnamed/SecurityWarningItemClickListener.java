/*
 * Handles taps on the security warning list, using the warning code the activity holds for the
 * tapped position. Codes 1 and 2 open the matching system settings screen, wait two seconds, then
 * open RecomendFixActivity with TYPE set to that code. Any other code shows a WifiDetailDialog
 * describing the activity's connected network. Exceptions are printed and swallowed.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.braverex.security.RecomendFixActivity;
import com.braverex.security.SecurityWarningActivity;

public final class SecurityWarningItemClickListener implements AdapterView.OnItemClickListener
{
    final SecurityWarningActivity activity;
    
    public SecurityWarningItemClickListener(SecurityWarningActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent;
        try {
            // The popup menu anchors to the trailing edge of the clicked row.
            PopupMenu menu = new PopupMenu(this.activity, view, Gravity.END);
            menu.getMenuInflater().inflate(ActionMenuResourceId.action_menu, menu.getMenu());
            // Code 1 goes to the else branch below for security settings, code 2 skips the inner
            // block to reach developer settings, and every other code builds the Wi-Fi details.
            if (((Integer) SecurityWarningActivity.getWarningTypes(this.activity).get(position)).intValue() != 1) {
                if (((Integer) SecurityWarningActivity.getWarningTypes(this.activity).get(position)).intValue() != 2) {
                    StringBuilder nameBuilder = new StringBuilder();
                    nameBuilder.append(this.activity.getString(StringResourceIds.wifi_name));
                    nameBuilder.append(": ");
                    nameBuilder.append(this.activity.ssid);
                    String nameLine = nameBuilder.toString();
                    // Example: with ssid "Cafe" and isWep true, the text is the wifi_name string
                    // plus ": Cafe", then a line with the wifi_password_required string plus ": "
                    // and the yes string; the lines below add a third line for the security
                    // standard with securityType.
                    String passwordLines = this.activity.isWep ? new StringBuilder().append(nameLine).append("\n").append(this.activity.getString(StringResourceIds.wifi_password_required)).append(": ").append(this.activity.getString(StringResourceIds.yes)).toString() : new StringBuilder().append(nameLine).append("\n").append(this.activity.getString(StringResourceIds.wifi_password_required)).append(": ").append(this.activity.getString(StringResourceIds.no)).toString();
                    StringBuilder detailsBuilder = new StringBuilder();
                    detailsBuilder.append(passwordLines);
                    detailsBuilder.append("\n");
                    detailsBuilder.append(this.activity.getString(StringResourceIds.security_standard));
                    detailsBuilder.append(": ");
                    detailsBuilder.append(this.activity.securityType);
                    String details = detailsBuilder.toString();
                    new WifiDetailDialog(this.activity, this.activity.ssid, details).show();
                    return;
                }
                intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                this.activity.startActivity(intent);
                // SystemClock.sleep blocks the thread delivering the click, normally the UI
                // thread, for 2000 ms, so the fix screen is launched after the settings screen.
                SystemClock.sleep(2000);
                intent = new Intent(this.activity.getApplicationContext(), RecomendFixActivity.class);
                intent.putExtra("TYPE", 2);
                this.activity.startActivity(intent);
            } else {
                intent = new Intent("android.settings.SECURITY_SETTINGS");
                this.activity.startActivity(intent);
                SystemClock.sleep(2000);
                intent = new Intent(this.activity.getApplicationContext(), RecomendFixActivity.class);
                intent.putExtra("TYPE", 1);
                this.activity.startActivity(intent);
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
