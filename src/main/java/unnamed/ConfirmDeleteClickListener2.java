package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.safebox.video.VideoPrivateActivity;

/**
 * Asks the user to confirm before deleting the selected private videos.
 */
public final class ConfirmDeleteClickListener2 implements
		View.OnClickListener
{
	final VideoPrivateActivity activity;
	public ConfirmDeleteClickListener2(
			VideoPrivateActivity videoPrivateActivity) {
		activity = videoPrivateActivity;
	}
	
	@Override
	public final void onClick(View arg0) {
		View localView = View.inflate(
				VideoPrivateActivity.getContext(activity), 
				R.layout.dialog_info, 
				null);
		TextView localTextView1 = (TextView) localView
				.findViewById(R.id.dialog_info_title);
		TextView localTextView2 = (TextView) localView
				.findViewById(R.id.dialog_info_message);
		Button positiveButton = (Button) localView
				.findViewById(R.id.dialog_info_btnok);
		Button negativebutton = (Button) localView
				.findViewById(R.id.dialog_info_btn_cancle);
		localTextView1.setText(activity
				.getString(R.string.app_name));
		localTextView2.setText(activity
				.getString(R.string.confirm_delete_private_video));
		// The dialog is built on the activity context, with a transparent window so only the
		// custom layout shows.
		Dialog localDialog = new Dialog(
				VideoPrivateActivity.getContext(activity));
		localDialog.getWindow().getDecorView()
				.setBackgroundResource(
						android.R.color.transparent);
		localDialog.setContentView(localView);
		localDialog.show();
		// OK deletes the selected videos; Cancel only closes the dialog.
		positiveButton
				.setOnClickListener(new ConfirmDeleteOkListener2(
						this, localDialog));
		negativebutton.setOnClickListener(new DialogCancelListener(
				this, localDialog));
	}
}
