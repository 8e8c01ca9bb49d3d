/*
 * Shows backup progress on shared views. When a message reports completion, it hides them and
 * opens a summary screen. Each message carries a Bundle with a stage code, a running count and
 * completion flags. handleMessage turns stages 1 to 3 into a percentage against totals kept in
 * static fields of BackupRunnable3, and turns stages 4, 5 and 99 into status text only. The
 * constructor stores the views in static fields, so it must run before the first message is
 * handled, and the most recently built handler decides which views every instance updates.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braverex.backup.BackupRestoreCompleteNotifyActivity;

/**
 * Built with the no-argument Handler constructor, so it is tied to the Looper of the thread that
 * creates it and messages run there. That thread must be the one that owns the views below.
 */
public final class BackupProgressHandler extends Handler {
    /**
     * These fields are static and volatile, so all instances share one set of views, and each
     * constructor call replaces them.
     */
    public static volatile TextView statusText, countText;
    public static volatile ProgressBar progressBar;
    public static volatile RelativeLayout progressLayout;
    /**
     * Used only to look up strings and to reach the application context that starts the summary
     * screen.
     */
    private Context context;
    /**
     * Enabled again when backup completes. It may be null, which the completion branch checks
     * before use.
     */
    Button button;

    public BackupProgressHandler(Context service, ProgressBar progressBar,
                                 TextView statusText, TextView countText, RelativeLayout progressLayout, Button button) {
        super();
        this.context = service;
        BackupProgressHandler.progressBar = progressBar;
        BackupProgressHandler.statusText = statusText;
        BackupProgressHandler.countText = countText;
        BackupProgressHandler.progressLayout = progressLayout;
        this.button = button;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Missing keys read as 0 or false. A message with no data therefore has type 0 and is not
        // complete, and it only makes the progress views visible through the default case.
        Bundle bundle = msg.getData();
        int number_backup = bundle.getInt("number_backuped");
        int type_backup = bundle.getInt("type_backup");
        boolean backup_complete = bundle.getBoolean("backup_complete");
        boolean upload_success = bundle.getBoolean("upload_success");
        // Every progress message makes the layout and bar visible again, which undoes an earlier
        // completion that hid the layout.
        if (!backup_complete) {
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            // Stages 1 to 3 show a percentage of the matching total from BackupRunnable3. Example:
            // 45 of 180 contacts gives 45 * 100 / 180 = 25. A total of 0 shows 100 to avoid
            // dividing by zero. The product number_backup * 100 overflows above about 21 million
            // items.
            switch (type_backup) {
                case 1:
                    statusText.setText(context.getString(R.string.backup_contact) + "...");
                    if (BackupRunnable3.contactCount != 0)
                        progressBar.setProgress(number_backup * 100 / BackupRunnable3.contactCount);
                    else progressBar.setProgress(100);
                    countText.setText(String.valueOf(number_backup) + "/" + BackupRunnable3.contactCount);
                    break;

                case 2:
                    statusText.setText(context.getString(R.string.sms) + "...");
                    if (BackupRunnable3.smsCount != 0)
                        progressBar.setProgress(number_backup * 100 / BackupRunnable3.smsCount);
                    else progressBar.setProgress(100);
                    countText.setText(String.valueOf(number_backup) + "/" + BackupRunnable3.smsCount);
                    break;

                case 3:
                    statusText.setText(context.getString(R.string.backup_call_log) + "...");
                    if (BackupRunnable3.callLogCount != 0)
                        progressBar.setProgress(number_backup * 100 / BackupRunnable3.callLogCount);
                    else progressBar.setProgress(100);
                    countText.setText(String.valueOf(number_backup) + "/" + BackupRunnable3.callLogCount);
                    break;

                // Stages 4 and 5 change only the text, and the bar keeps whatever percentage the
                // last counted stage left.
                case 4:
                    statusText.setText(context.getString(R.string.BackupSaveIntroServer));
                    countText.setText("");
                    break;

                case 5:
                    statusText.setText(context.getString(R.string.is_compress_data));
                    countText.setText("");
                    break;

                // Stage 99 clears the count but leaves the previous status text in place.
                case 99:
                    countText.setText("");
                    break;

                default:
                    break;
            }
        } else {
            // Completion hides the layout but leaves the bar's own visibility as it was, so the
            // next progress message has to set both.
            progressLayout.setVisibility(View.INVISIBLE);
            if (button != null) button.setEnabled(true);
            // The intent is started from the application context, which is not an Activity, so
            // FLAG_ACTIVITY_NEW_TASK is needed for the start to succeed.
            Intent restoreCompleteIntent = new Intent(context.getApplicationContext(), BackupRestoreCompleteNotifyActivity.class);
            restoreCompleteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
            // The value 1 marks a backup summary, while RestoreProgressHandler sends 2 to the same
            // activity.
            restoreCompleteIntent.putExtra("backup_or_restore", 1);
            // Counts are passed as strings and read from the same static totals used for the
            // percentages.
            restoreCompleteIntent.putExtra("number_sms", String.valueOf(BackupRunnable3.smsCount));
            restoreCompleteIntent.putExtra("number_call", String.valueOf(BackupRunnable3.callLogCount));
            // The contact figure comes from SmsBackup.restoreCount, not from
            // BackupRunnable3.contactCount like the other two.
            restoreCompleteIntent.putExtra("number_contact", String.valueOf(SmsBackup.restoreCount));
            // upload_success comes from the message itself and is false when the key is absent.
            restoreCompleteIntent.putExtra("upload_ok", upload_success);
            context.getApplicationContext().startActivity(restoreCompleteIntent);
        }
    }
}
