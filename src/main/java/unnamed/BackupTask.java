package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class BackupTask extends AsyncTask {

    Activity activity;
    AppPrefs prefs;

    boolean backupSms;
    boolean backupCallLog;
    boolean backupContacts;
    int smsCount = 0;
    int callCount = 0;
    int contactCount = 0;
    Dialog progressDialog;

    @Override
    protected final Object doInBackground(Object[] params) {
        return doBackup();
    }

    @Override
    protected final void onPostExecute(Object result) {
        Integer resultInt = (Integer) result;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // show result to user
        if (activity != null && !activity.isFinishing()) {
            View dialog = View.inflate(activity,
                    LayoutIds.dialog_info_nocancle, null);
            TextView messageTv = (TextView) dialog
                    .findViewById(R.id.dialog_info_no_cancle_message);
            Button btnOk = (Button) dialog
                    .findViewById(R.id.dialog_info_no_cancle_btnok);

            if (resultInt != null && resultInt == 1) {
                String resultMess = activity
                        .getString(R.string.backup_success);
                resultMess = SafeBoxBackup.buildBackupSummary(activity,
                        resultMess, smsCount, contactCount, callCount);
                messageTv.setText(Html.fromHtml(resultMess));
            } else if (resultInt != null && resultInt == 2) {
                messageTv.setText(R.string.backup_no_data);
            } else {
                messageTv.setText(R.string.backup_falure);
            }

            Dialog alert = new Dialog(activity);
            alert.getWindow().getDecorView()
                    .setBackgroundResource(android.R.color.transparent);
            alert.setContentView(dialog);

            alert.show();
            btnOk.setOnClickListener(new BackupResultDismissListener(this, alert));
        }

        super.onPostExecute(result);
    }

    public BackupTask(Activity act, boolean sms, boolean callLog,
            boolean contacts) {
        activity = act;
        prefs = AppPrefs.getInstance(activity);

        backupSms = sms;
        backupCallLog = callLog;
        backupContacts = contacts;

        View dialog = View.inflate(activity, LayoutIds.dialog_progressbar, null);
        TextView messageTv = (TextView) dialog.findViewById(ViewIds.tvTitle);

        progressDialog = new Dialog(activity);

        messageTv.setText(activity.getString(R.string.backup_backing) + " ");
        progressDialog.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        progressDialog.setContentView(dialog);
        progressDialog.setCancelable(false);
    }

    @Override
    protected final void onPreExecute() {
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        super.onPreExecute();
    }

    private Integer doBackup() {
        try {
            if (backupSms) {
                ContactSettings.getInstance(activity);
                smsCount = ContactSettings.getMessageCount();
            }
        } catch (Exception e) {
        }

        try {
            if (backupCallLog) {
                SafeCallLogDatabase.getInstance(activity);
                callCount = SafeCallLogDatabase.getCount();
            }
        } catch (Exception e) {
        }

        try {
            if (backupContacts) {
                ContactDatabase.getInstance(activity);
                contactCount = ContactDatabase.getCount();
            }
        } catch (Exception e) {
        }

        if (callCount == 0 && contactCount == 0 && smsCount == 0) {
            return 2;
        }

        try {
            String zipfile = SafeBoxBackup.createBackup(activity, false,
                    backupSms, backupCallLog, backupContacts);
            if (zipfile != null) {

                return 1;
            }

            return null;
        } catch (Exception e) {
            return null;
        }

    }

}
