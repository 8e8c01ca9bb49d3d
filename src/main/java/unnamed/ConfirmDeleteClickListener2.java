/*
 * Asks the user to confirm deleting the selected private videos. A click inflates an info dialog,
 * fills in its title and message, and shows it. It then wires OK to ConfirmDeleteOkListener2 and
 * Cancel to DialogCancelListener, and both get the dialog so they can close it.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.safebox.video.VideoPrivateActivity;

public final class ConfirmDeleteClickListener2 implements
		View.OnClickListener
{
	final VideoPrivateActivity activity;
	public ConfirmDeleteClickListener2(
			VideoPrivateActivity videoPrivateActivity) {
		activity = videoPrivateActivity;
	}
	
	@Override
	public final void onClick(View view) {
		View dialogView = View.inflate(
				VideoPrivateActivity.getContext(activity), 
				R.layout.dialog_info, 
				null);
		TextView titleView = (TextView) dialogView
				.findViewById(R.id.dialog_info_title);
		TextView messageView = (TextView) dialogView
				.findViewById(R.id.dialog_info_message);
		Button positiveButton = (Button) dialogView
				.findViewById(R.id.dialog_info_btnok);
		Button negativeButton = (Button) dialogView
				.findViewById(R.id.dialog_info_btn_cancle);
		titleView.setText(activity
				.getString(R.string.app_name));
		messageView.setText(activity
				.getString(R.string.confirm_delete_private_video));
		Dialog dialog = new Dialog(
				VideoPrivateActivity.getContext(activity));
		// Clearing the window background lets only the inflated layout draw the dialog's visible
		// background.
		dialog.getWindow().getDecorView()
				.setBackgroundResource(
						android.R.color.transparent);
		dialog.setContentView(dialogView);
		dialog.show();
		// Listeners are set after show(). This works because the buttons belong to dialogView,
		// which the dialog already holds.
		positiveButton
				.setOnClickListener(new ConfirmDeleteOkListener2(
						this, dialog));
		negativeButton.setOnClickListener(new DialogCancelListener(
				this, dialog));
	}
}
