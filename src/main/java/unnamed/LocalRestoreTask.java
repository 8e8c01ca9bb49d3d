package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class LocalRestoreTask extends AsyncTask {

    private WeakReference<Activity> activityRef;
    Activity activity;
    boolean restoreSms;
    boolean restoreCallLog;
    boolean restoreContacts;
    int smsCount = 0;
    int contactCount = 0;
    int callCount = 0;
    Dialog progressDialog;

    @Override
    protected final Object doInBackground(Object[] params) {
        return restoreSelected();
    }

    @Override
    protected final void onPostExecute(Object result) {
        Integer resultInt = (Integer) result;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        String msg = activity.getString(R.string.backup_restore_falure);
        if (resultInt != null) {
            msg = SafeBoxBackup.buildBackupSummary(activity,
                    activity.getString(R.string.backup_restore_success),
                    smsCount, contactCount, callCount);
        }

        // show result to user
        BmsUtils.showSimpleDialog(activity, msg);
        super.onPostExecute(result);
    }

    public LocalRestoreTask(Activity act, boolean sms, boolean callLog,
            boolean contacts) {
        activityRef = new WeakReference<Activity>(act);
        activity = activityRef.get();

        restoreSms = sms;
        restoreCallLog = callLog;
        restoreContacts = contacts;

        View dialog = View.inflate(act, LayoutIds.dialog_progressbar, null);
        TextView messageTv = (TextView) dialog.findViewById(ViewIds.tvTitle);

        progressDialog = new Dialog(act);

        messageTv.setText(act.getString(R.string.backup_restoring) + " ");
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

    private Integer restoreSelected() {
        try {
            // Restore Sms
            Cursor cur = null;
            if (restoreSms) {
                SafeBoxBackup
                        .runCopyTask(activity,
                                "tmpSMS.db", "SMS");
                cur = new DatabaseCursorLoader(
                        activity,
                        SafeBoxBackup.backupDir
                                + "backup/server/tmpSMS.db",
                        "sms", 1).query();
                ContactSettings.getInstance(activity);
                smsCount = ContactSettings.restoreMessages(activity, cur);
                // delete temp file
                SafeBoxBackup.deleteFolder(SafeBoxBackup.backupDir
                        + "backup/server/"
                        + "tmpSMS.db");
            }

            // restore Calllog
            if (restoreCallLog) {
                SafeBoxBackup
                        .runCopyTask(activity,
                                "tmpCall.db", "CLG");
                cur = new DatabaseCursorLoader(
                        activity,
                        SafeBoxBackup.backupDir
                                + "backup/server/tmpCall.db",
                        "calllog", 1).query();
                SafeCallLogDatabase.getInstance(activity);
                callCount = SafeCallLogDatabase.importCalls(cur);
                // delete temp file
                SafeBoxBackup.deleteFolder(SafeBoxBackup.backupDir
                        + "backup/server/"
                        + "tmpCall.db");
            }

            // restore contacts
            if (restoreContacts) {
                SafeBoxBackup
                        .runCopyTask(activity,
                                "tmpCon.db", "CTS");
                cur = new DatabaseCursorLoader(
                        activity,
                        SafeBoxBackup.backupDir
                                + "backup/server/tmpCon.db",
                        "contact", 1).query();
                ContactDatabase.getInstance(activity);
                contactCount = ContactDatabase.importContacts(cur);
                // delete temp file
                SafeBoxBackup.deleteFolder(SafeBoxBackup.backupDir
                        + "backup/server/"
                        + "tmpCon.db");
            }
            return 1;
        } catch (Exception e1) {
            return null;
        }
    }
}
