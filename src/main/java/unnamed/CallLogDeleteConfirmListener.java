/*
 * Shows a confirmation dialog before deleting selected call-log records. It inflates an info
 * layout, fills in the app name and a confirmation message, and shows it in a plain Dialog. The OK
 * and cancel buttons are then handed to DeleteOkListener and DeleteCancelListener, which each
 * receive the dialog so they can close it.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.safebox.call.CallLogPrivateActivity;

public final class CallLogDeleteConfirmListener implements View.OnClickListener {

    final CallLogPrivateActivity activity;

    public CallLogDeleteConfirmListener(CallLogPrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        View dialogView = View.inflate(CallLogPrivateActivity.getContext(activity), LayoutIds.dialog_info, null);

        TextView title = (TextView) dialogView.findViewById(R.id.dialog_info_title);
        TextView message = (TextView) dialogView.findViewById(R.id.dialog_info_message);
        Button okBtn = (Button) dialogView.findViewById(R.id.dialog_info_btnok);
        Button cancelBtn = (Button) dialogView.findViewById(R.id.dialog_info_btn_cancle);
        title.setText(activity.getString(R.string.app_name));
        message.setText(activity.getString(R.string.confirm_delete_private_callog));

        Dialog dialog = new Dialog(CallLogPrivateActivity.getContext(activity));
        // A transparent decor background leaves the inflated layout's own background as the only
        // one shown.
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.setContentView(dialogView);
        dialog.show();
        // Listeners are attached after show(); both this code and button clicks run on the UI
        // thread, so no click can come in between.
        okBtn.setOnClickListener(new DeleteOkListener(this, dialog));
        cancelBtn.setOnClickListener(new DeleteCancelListener(this, dialog));
    }
}
