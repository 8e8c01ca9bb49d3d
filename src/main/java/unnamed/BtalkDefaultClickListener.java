/*
 * Handles a click on the dialog held in the activity's btalkDialog field. It dismisses that dialog
 * and then checks one fixed messaging package. If the package is not installed, a VIEW intent
 * opens its store page. If it is installed but is not the default SMS app, the system
 * change-default request is started naming that package. When it is already the default, only the
 * dismissal happens.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braverex.safebox.message.SmsPrivateActivity;

public final class BtalkDefaultClickListener implements View.OnClickListener {
    final SmsPrivateActivity activity;

    public BtalkDefaultClickListener(SmsPrivateActivity smsPrivateActivity) {
        this.activity = smsPrivateActivity;
    }

    public final void onClick(View view) {
        this.activity.btalkDialog.dismiss();
        if (!BmsUtils.isPackageInstalled("bkav.android.btalk", SmsPrivateActivity.getContext(this.activity))) {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=bkav.android.btalk")));
        } else if (BmsUtils.isPackageInstalled("bkav.android.btalk", SmsPrivateActivity.getContext(this.activity)) && !BmsUtils.getDefaultSmsApp(SmsPrivateActivity.getContext(this.activity)).equals("bkav.android.btalk")) {
            Intent intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
            intent.putExtra("package", "bkav.android.btalk");
            this.activity.startActivity(intent);
        }
    }
}
