package unnamed;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Non-cancelable full-width security alert whose title, body and type are read from preferences.
 */
public final class SecurityNotifyDialog extends Dialog {
    TextView contentView;
    Button closeButton;
    TextView titleView;
    TextView typeTextView;
    Context context;
    ImageView iconView;
    AppPrefs settings;

    public SecurityNotifyDialog(Context context) {
        super(context, 2131689654);
        this.context = context;
        // Feature 1 removes the window title.
        requestWindowFeature(1);
        setCancelable(false);
        setContentView(2131361926);
        // Full width with wrap-content height.
        this.getWindow().setLayout(-1, -2);
        settings = AppPrefs.getInstance(this.context);
        ((NotificationManager) context.getSystemService("notification")).cancel(20121);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iconView = (ImageView) this.findViewById(2131231327);
        typeTextView = (TextView) this.findViewById(2131232129);
        titleView = (TextView) this.findViewById(2131232127);
        titleView.setText(settings.getString("showSecurityNotifyTitle", ""));
        contentView = (TextView) this.findViewById(2131232128);
        contentView.setText(settings.getString("showSecurityNotifyContent", ""));
        // A missing type value defaults to 1.
        int type = settings.getInt("showSecurityNotifyType", 1);
        switch (type) {
            case 1:
                iconView.setImageResource(2131165725);
                typeTextView.setText(this.context.getString(2131624967));
                break;
            case 2:
                iconView.setImageResource(2131165721);
                typeTextView.setText(this.context.getString(2131624948));
                break;
            case 3:
                iconView.setImageResource(2131165716);
                typeTextView.setText(this.context.getString(2131624947));
                break;
            // Unknown types fall back to the same icon and text as type 3.
            default:
                iconView.setImageResource(2131165716);
                typeTextView.setText(this.context.getString(2131624947));
                break;
        }

        closeButton = (Button) findViewById(2131230856);
        closeButton.setOnClickListener(new DialogDismissClickListener4(this));
    }

    @Override
    public final void dismiss() {
        // Clearing the flag on every dismiss keeps the dialog from being shown again.
        settings.putBoolean("showSecurityNotify", false);
        super.dismiss();
    }
}
