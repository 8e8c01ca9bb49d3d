/*
 * Dialog showing the details of one Wi-Fi network, with two buttons. The constructor stores the
 * SSID and the prepared detail text. onCreate inflates the layout, shows the text, and wires the
 * disconnect button to WifiDisconnectListener and the cancel button to TrustWifiListener, both of
 * which read ssid from this dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public final class WifiDetailDialog extends Dialog implements View.OnClickListener
{
    public Button disconnectButton;
    public Button cancelButton;
    public TextView titleView;
    public TextView detailsView;
    /**
     * Package-private so that the two button listeners can read it.
     */
    String ssid;
    private String details;
    private View.OnTouchListener touchListener;
    
    public WifiDetailDialog(Activity activity, String ssid, String details)
    {
        super(activity, StyleIds.ThemeDialogCustom);
        this.ssid = ssid;
        this.details = details;
        this.touchListener = null;
    }
    
    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(LayoutResourceIds.wifi_detail_dialog);
        this.disconnectButton = ((Button) this.findViewById(ResourceIds.bt_disconect));
        this.cancelButton = ((Button) this.findViewById(ResourceIds.bt_cancel));
        this.titleView = ((TextView) this.findViewById(ResourceIds.recommend_title));
        this.detailsView = ((TextView) this.findViewById(ResourceIds.recommend_details));
        this.detailsView.setText(this.details);
        this.disconnectButton.setOnClickListener(new WifiDisconnectListener(this));
        // The cancel button adds the network to the trusted list as well as closing the dialog.
        this.cancelButton.setOnClickListener(new TrustWifiListener(this));
        return;
    }
    
    @Override
    public final void onClick(View view)
    {
        return;
    }
}
