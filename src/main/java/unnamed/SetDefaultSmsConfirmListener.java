/*
 * Handles the button on the default-SMS prompt opened from the long-press menu. It saves the
 * package that currently holds the default SMS role under "default_sms". It then asks the system
 * to make this app the default with request code 11, closes the prompt and sets the activity's
 * refresh flag. Because the default is read before the request, the saved value is the package
 * that held the role before this app asked for it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.braverex.safebox.message.SmsPrivateActivity;

final class SetDefaultSmsConfirmListener implements View.OnClickListener {
    final Dialog dialog;
    final ContextMenuItemClickListener2 parent;

    SetDefaultSmsConfirmListener(ContextMenuItemClickListener2 contextMenuItemClickListener2, Dialog dialog) {
        this.parent = contextMenuItemClickListener2;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        AppPrefs.getInstance(SmsPrivateActivity.getContext(this.parent.listener.activity)).putString("default_sms", BmsUtils.getDefaultSmsApp(SmsPrivateActivity.getContext(this.parent.listener.activity)));
        Intent intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
        intent.putExtra("package", SmsPrivateActivity.getContext(this.parent.listener.activity).getPackageName());
        this.parent.listener.activity.startActivityForResult(intent, 11);
        this.dialog.dismiss();
        this.parent.listener.activity.refresh = true;
    }
}
