/*
 * Turns a list of integer warning codes into two-line rows for SecurityWarningActivity. getView
 * reuses or inflates a row, then sets its top and bottom text from code 1 (unknown sources), 2
 * (USB debugging) or 3 (untrusted Wi-Fi). A code of 0, or any other value, leaves the row's text
 * as it was.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.braverex.security.SecurityWarningActivity;

import java.util.ArrayList;

public final class SecurityWarningAdapter extends ArrayAdapter<Integer>
{
    final SecurityWarningActivity activity;
    private ArrayList<Integer> items;
    
    public SecurityWarningAdapter(SecurityWarningActivity activity, Context context, int resource, ArrayList items)
    {
        super(context, resource, items);
        this.activity = activity;
        // Keeps its own reference to the list handed to ArrayAdapter so getView can read the code
        // at each position.
        this.items = items;
    }
    
    @Override
    @TargetApi(value=16)
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View rowView = convertView;
        // A recycled row is reused as it is; only a missing one is inflated, without being
        // attached to parent.
        if (rowView == null) {
            rowView = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(LayoutResourceIds.bms_row_security_list, parent, false);
        }
        int warningType = this.items.get(position).intValue();
        if (warningType != 0) {
            TextView topText = ((TextView) rowView.findViewById(ResourceIds.toptext));
            TextView bottomText = ((TextView) rowView.findViewById(ResourceIds.bottomtext));
            if (warningType == 1) {
                topText.setText(this.activity.getString(StringResourceIds.unknown_source));
                bottomText.setText(this.activity.getString(StringResourceIds.unknow_source_note));
            }
            if (warningType == 2) {
                topText.setText(this.activity.getString(StringResourceIds.enable_usb_debuging));
                bottomText.setText(this.activity.getString(StringResourceIds.enable_usb_debuging_note));
            } else {
                if (warningType == 3) {
                    topText.setText(this.activity.getString(StringResourceIds.wifi_not_trust));
                    bottomText.setText(this.activity.getString(StringResourceIds.wifi_not_trust_note));
                }
            }
        }
        return rowView;
    }
}
