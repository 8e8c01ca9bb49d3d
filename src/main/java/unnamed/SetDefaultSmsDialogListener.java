/*
 * Handles the button on the default-SMS prompt shown by DeleteSelectedClickListener3. It asks the
 * system to make this app the default SMS app with request code 11, closes the prompt and sets the
 * activity's refresh flag. Unlike SetDefaultSmsConfirmListener, it does not save the previous
 * default package.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.braverex.safebox.message.SmsPrivateActivity;

final class SetDefaultSmsDialogListener implements View.OnClickListener {
    final Dialog dialog;
    final DeleteSelectedClickListener3 parent;

    SetDefaultSmsDialogListener(DeleteSelectedClickListener3 deleteSelectedClickListener3, Dialog dialog) {
        this.parent = deleteSelectedClickListener3;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        Intent intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
        intent.putExtra("package", SmsPrivateActivity.getContext(this.parent.activity).getPackageName());
        this.parent.activity.startActivityForResult(intent, 11);
        this.dialog.dismiss();
        this.parent.activity.refresh = true;
    }
}
