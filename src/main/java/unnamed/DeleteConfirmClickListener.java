/*
 * Shows a confirmation dialog before private contacts are deleted. Its OK button hands the dialog
 * to ConfirmDeleteClickListener, which removes the selected records, and its cancel button only
 * closes it.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.safebox.contact.ContactPrivateActivity;

public final class DeleteConfirmClickListener implements View.OnClickListener
{
	final ContactPrivateActivity activity;

	public DeleteConfirmClickListener(ContactPrivateActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		
		// Both the layout and the dialog use ContactPrivateActivity.getAppContext() as their
		// context.
		View dialogLayout = View.inflate(ContactPrivateActivity.getAppContext(), LayoutIds.dialog_info, null);
		TextView titleView = (TextView) dialogLayout.findViewById(R.id.dialog_info_title);
		TextView messageView = (TextView) dialogLayout.findViewById(R.id.dialog_info_message);
		Button okButton = (Button) dialogLayout.findViewById(R.id.dialog_info_btnok);
		Button cancelButton = (Button) dialogLayout.findViewById(R.id.dialog_info_btn_cancle);
		
		titleView.setText(activity.getString(R.string.app_name));
		messageView.setText(activity.getString(R.string.confirm_delete_private_contact));
		
		Dialog dialog = new Dialog(ContactPrivateActivity.getAppContext());
		dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
		dialog.setContentView(dialogLayout);
		dialog.show();
		
		// Listeners are attached after show; this works because clicks are only delivered later,
		// on the same UI thread.
		okButton.setOnClickListener(new ConfirmDeleteClickListener(this, dialog));
		cancelButton.setOnClickListener(new CancelDialogClickListener2(this, dialog));
	}
}
