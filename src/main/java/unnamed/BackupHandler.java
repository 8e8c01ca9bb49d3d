/*
 * Turns backup status codes into UI on the handler's looper thread. -2 builds and shows a
 * non-cancelable progress dialog. 1 dismisses it and shows a summary built from the SMS, contact
 * and call counts in the message bundle. -1 dismisses it and shows a failure dialog. -3 shows the
 * no-network dialog. The activity's progressDialog field is created only by the -2 branch, so the
 * null checks cover results that arrive without it. Any other code passes straight to the
 * superclass.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.braverex.safebox.backup.BackupPrivateActivity;

public final class BackupHandler extends Handler {
	final BackupPrivateActivity activity;

	public BackupHandler(BackupPrivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {

		if (msg.what == -1) {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			BmsUtils.showSimpleDialog(activity, activity.getString(R.string.backup_falure));
		} else if (msg.what == 1) {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			// Missing keys read as 0, so a result message without a bundle still produces a
			// summary with zero counts.
			int numberSms = msg.getData().getInt("count_sms");
			int numberContact = msg.getData().getInt("count_contact");
			int numberCall = msg.getData().getInt("count_call");
			String finishedNotification = SafeBoxBackup.buildBackupSummary(activity.context,
					activity.context.getString(R.string.backup_success), numberSms, numberContact,
					numberCall);

			BmsUtils.showSimpleDialog(activity, finishedNotification);
		} else if (msg.what == -3) {
			BmsUtils.showNoNetworkDialog(activity);
		} else if (msg.what == -2) {
			// The dialog is stored on the activity so that a later 1 or -1 message can dismiss it.
			View v = View.inflate(activity, R.layout.dialog_progressbar, null);
			TextView title = (TextView) v.findViewById(ViewIds5.tvTitle);
			activity.progressDialog = new Dialog(activity);
			title.setText(activity.getString(R.string.backup_backing) + " ");
			activity.progressDialog.getWindow().getDecorView()
					.setBackgroundResource(android.R.color.transparent);
			activity.progressDialog.setContentView(v);
			activity.progressDialog.setCancelable(false);
			activity.progressDialog.show();
		}

		super.handleMessage(msg);
	}
}
