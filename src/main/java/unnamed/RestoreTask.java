package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class RestoreTask extends AsyncTask {

    private WeakReference<Activity> activityRef;
    Activity activity;
    boolean restoreSms;
    boolean restoreCallLog;
    boolean restoreContacts;
    int smsCount = 0;
    int callCount = 0;
    int contactCount = 0;
    Dialog progressDialog;
    String serverPath;

    @Override
    protected final Object doInBackground(Object[] params) {
        return doRestore();
    }

    @Override
    protected final void onPostExecute(Object result) {
        Integer resultInt = (Integer) result;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // show result to user
        View dialog = View.inflate(activity, LayoutIds.dialog_info_nocancle,
                null);
        TextView messageTv = (TextView) dialog
                .findViewById(R.id.dialog_info_no_cancle_message);
        Button btnOk = (Button) dialog.findViewById(R.id.dialog_info_no_cancle_btnok);

        if (resultInt != null) {
            String resultMess = activity
                    .getString(R.string.backup_restore_success);
            resultMess = SafeBoxBackup.buildBackupSummary(activity, resultMess,
                    smsCount, contactCount, callCount);
            messageTv.setText(Html.fromHtml(resultMess));
        } else {
            messageTv.setText(R.string.backup_restore_falure);
        }

        Dialog alert = new Dialog(activity);
        alert.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        alert.setContentView(dialog);

        alert.show();
        btnOk.setOnClickListener(new RestoreResultDismissListener(this,alert));

        super.onPostExecute(result);
    }

    public RestoreTask(Activity act, String fileName, boolean sms,
            boolean callLog, boolean contacts) {
        serverPath = fileName;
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

    private Integer doRestore() {

        try {
            int[] datas = SafeBoxBackup
                    .restoreBackupCounts(activity, serverPath);
            smsCount = datas[0];
            callCount = datas[1];
            contactCount = datas[2];

            if (smsCount > 0 || callCount > 0 || contactCount > 0) {
                return 1;
            }

            return null;
        } catch (RuntimeException e) {
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
