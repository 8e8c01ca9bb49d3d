/*
 * Asks for confirmation before private folders are deleted. A click inflates dialog_info with the
 * app name as title and the confirm_delete_private_folder message, then shows it. Confirm goes to
 * FolderDeleteConfirmListener, which runs FolderDeleteTask, and Cancel goes to
 * FolderDeleteCancelListener.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.safebox.file.FolderPrivateActivity;

public final class FolderDeleteClickListener implements View.OnClickListener {
	final FolderPrivateActivity activity;

	public FolderDeleteClickListener(final FolderPrivateActivity aAct) {
		this.activity = aAct;
	}

	// Accessor constructor; the byte argument is unused.
	public FolderDeleteClickListener(final FolderPrivateActivity aAct, final byte unused) {
		this(aAct);
	}

	@Override
	public final void onClick(final View view) {

		final View dialogView = View.inflate(activity.context,
				R.layout.dialog_info, null);

		final TextView title = (TextView) dialogView
				.findViewById(R.id.dialog_info_title);
		final TextView message = (TextView) dialogView
				.findViewById(R.id.dialog_info_message);
		final Button confirm = (Button) dialogView
				.findViewById(R.id.dialog_info_btnok);
		final Button cancel = (Button) dialogView
				.findViewById(R.id.dialog_info_btn_cancle);

		title.setText(activity.getString(R.string.app_name));
		message.setText(activity.getString(R.string.confirm_delete_private_folder));

		// Unlike the progress dialogs, this one keeps Dialog's default cancelable setting.
		final Dialog dialog = new Dialog(activity.context);
		dialog.getWindow().getDecorView()
				.setBackgroundResource(android.R.color.transparent);
		dialog.setContentView(dialogView);
		dialog.show();

		// The listeners receive this listener and the dialog, so Confirm can reach the activity
		// and either button can close the dialog.
		confirm.setOnClickListener(new FolderDeleteConfirmListener(this, dialog));
		cancel.setOnClickListener(new FolderDeleteCancelListener(this, dialog));

	}
}
