/*
 * Asks for confirmation before the activity's selected private files are deleted. It inflates the
 * info layout, fills the title and message from resources, and shows the layout in a Dialog.
 * ConfirmOkClickListener goes on the OK button and CancelClickListener2 on cancel, and both hold
 * the same Dialog so either one can close it.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.safebox.file.FilePrivateActivity;

public final class DeleteConfirmClickListener2 implements View.OnClickListener {
	final FilePrivateActivity activity;

	public DeleteConfirmClickListener2(FilePrivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		View dialog = View.inflate(activity.context, R.layout.dialog_info, null);
		TextView title =
			(TextView) dialog.findViewById(R.id.dialog_info_title);
		TextView message =
			(TextView) dialog.findViewById(R.id.dialog_info_message);
		Button ok = (Button) dialog.findViewById(R.id.dialog_info_btnok);
		Button cancel = (Button) dialog.findViewById(R.id.dialog_info_btn_cancle);
		title.setText(activity.getString(R.string.app_name));
		message.setText(activity.getString(R.string.confirm_delete_private_file));
		final Dialog d = new Dialog(activity.context);
		// With a transparent decor background, only the inflated layout's own background is
		// visible.
		d.getWindow().getDecorView()
				.setBackgroundResource(android.R.color.transparent);
		d.setContentView(dialog);
		d.show();
		// The listeners can be attached after show() because the buttons belong to the inflated
		// view that the dialog now displays.
		ok.setOnClickListener(new ConfirmOkClickListener(this, d));
		cancel.setOnClickListener(new CancelClickListener2(this, d));
	}
}
