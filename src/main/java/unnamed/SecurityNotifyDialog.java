/*
 * Shows a full-width security notice that cannot be cancelled, with its title, message and
 * severity taken from AppPrefs. The constructor sets the layout and cancels a notification,
 * onCreate fills the views, and any dismiss clears the showSecurityNotify flag.
 */
package unnamed;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;

public final class SecurityNotifyDialog extends Dialog {
    TextView contentView;
    Button closeButton;
    TextView titleView;
    TextView typeTextView;
    Context context;
    ImageView iconView;
    AppPrefs settings;

    public SecurityNotifyDialog(Context context) {
        super(context, R.style.CutstomDialog);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Because the dialog cannot be cancelled, back presses and outside touches leave it open,
        // and the close button is left to dismiss it.
        setCancelable(false);
        // Setting the content view in the constructor lets onCreate find the views by id.
        setContentView(R.layout.dialog_security_notify);
        // The window layout makes the dialog span the screen width and wrap its content height.
        this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        settings = AppPrefs.getInstance(this.context);
        ((NotificationManager) context.getSystemService("notification")).cancel(20121);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iconView = (ImageView) this.findViewById(R.id.iv_dialog_security_icon);
        typeTextView = (TextView) this.findViewById(R.id.tv_dialog_security_type);
        titleView = (TextView) this.findViewById(R.id.tv_dialog_security_header);
        titleView.setText(settings.getString("showSecurityNotifyTitle", ""));
        contentView = (TextView) this.findViewById(R.id.tv_dialog_security_message);
        contentView.setText(settings.getString("showSecurityNotifyContent", ""));
        // The type picks the icon and label: 1, the value passed as fallback, gives the thongbao
        // pair, 2 the khuyencao pair, and 3 or any other number the canhbao pair.
        int type = settings.getInt("showSecurityNotifyType", 1);
        switch (type) {
            case 1:
                iconView.setImageResource(R.drawable.security_thongbao);
                typeTextView.setText(this.context.getString(R.string.sercurity_thongbao_title));
                break;
            case 2:
                iconView.setImageResource(R.drawable.security_khuyencao);
                typeTextView.setText(this.context.getString(R.string.security_khuyencao_title));
                break;
            case 3:
                iconView.setImageResource(R.drawable.security_canhbao);
                typeTextView.setText(this.context.getString(R.string.security_canhbao_title));
                break;
            default:
                iconView.setImageResource(R.drawable.security_canhbao);
                typeTextView.setText(this.context.getString(R.string.security_canhbao_title));
                break;
        }

        closeButton = (Button) findViewById(R.id.b_dialog_security_close);
        closeButton.setOnClickListener(new DialogDismissClickListener4(this));
    }

    @Override
    public final void dismiss() {
        // Clearing the flag in dismiss covers every dismiss call, not only the close button.
        settings.putBoolean("showSecurityNotify", false);
        super.dismiss();
    }
}
