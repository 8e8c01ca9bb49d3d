/*
 * Handles the delete button by inflating the dialog_info layout into a new dialog, titled with the
 * app name and carrying the delete-confirmation message. Its OK and cancel buttons are wired to
 * ConfirmDeleteOkListener and ConfirmDeleteCancelListener. Nothing is deleted here; deletion
 * starts only from the OK handler.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.safebox.image.ImagePrivateActivity;

public final class DeleteConfirmListener implements View.OnClickListener {

    final ImagePrivateActivity activity;
    public DeleteConfirmListener(ImagePrivateActivity activity) {
    this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        View rootView = View.inflate(activity.appContext, R.layout.dialog_info, null);
        TextView title = (TextView) rootView.findViewById(R.id.dialog_info_title);
        TextView message = (TextView) rootView.findViewById(R.id.dialog_info_message);
        Button ok = (Button) rootView.findViewById(R.id.dialog_info_btnok);
        Button cancel = (Button) rootView.findViewById(R.id.dialog_info_btn_cancle);
        title.setText(activity.getString(R.string.app_name));
        message.setText(activity.getString(R.string.confirm_delete_private_picture));
        Dialog deleteImageDialog = new Dialog(activity.appContext);
        // The transparent decor background leaves only the inflated layout visible around the
        // content.
        deleteImageDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        deleteImageDialog.setContentView(rootView);
        deleteImageDialog.show();
        // Both button listeners receive this dialog so they can cancel it, and this listener so
        // they can reach the activity.
        ok.setOnClickListener(new ConfirmDeleteOkListener(this, deleteImageDialog));
        cancel.setOnClickListener(new ConfirmDeleteCancelListener(this, deleteImageDialog));
    }
    
}
