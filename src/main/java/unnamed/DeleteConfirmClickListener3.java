/*
 * Shows a confirmation dialog before the selected private messages are deleted. On each click it
 * inflates the info layout, puts the app name in the title and the delete prompt in the message,
 * and shows a new Dialog. It then wires the OK button to DeleteConfirmOkListener and the cancel
 * button to DeleteConfirmCancelListener, both sharing that dialog. Nothing is deleted in this
 * class.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.safebox.message.SmsPrivateActivity;

public final class DeleteConfirmClickListener3 implements View.OnClickListener {
    final SmsPrivateActivity activity;

    public DeleteConfirmClickListener3(SmsPrivateActivity smsPrivateActivity) {
        this.activity = smsPrivateActivity;
    }

    public final void onClick(View view) {
        // The clicked view parameter is reused to hold the inflated layout; the original view is
        // not needed afterwards.
        view = View.inflate(SmsPrivateActivity.getContext(this.activity), R.layout.dialog_info, null);
        TextView textView = (TextView) view.findViewById(ViewIds5.dialog_info_title);
        TextView textView2 = (TextView) view.findViewById(ViewIds5.dialog_info_message);
        Button button = (Button) view.findViewById(ViewIds5.dialog_info_btnok);
        Button button2 = (Button) view.findViewById(ViewIds5.dialog_info_btn_cancle);
        textView.setText(this.activity.getString(ResourceIds8.app_name));
        textView2.setText(this.activity.getString(ResourceIds8.confirm_delete_private_sms));
        Dialog dialog = new Dialog(SmsPrivateActivity.getContext(this.activity));
        dialog.getWindow().getDecorView().setBackgroundResource(17170445);
        dialog.setContentView(view);
        dialog.show();
        button.setOnClickListener(new DeleteConfirmOkListener(this, dialog));
        button2.setOnClickListener(new DeleteConfirmCancelListener(this, dialog));
    }
}
