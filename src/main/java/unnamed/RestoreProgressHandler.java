/*
 * Shows restore progress on shared views. On completion, it starts the next waiting job and opens
 * a summary screen. Each message's Bundle gives a stage code, a count and a completion flag.
 * Stages 1 to 3 print the count in bold inside the status line, while stages 0 and 4 to 8 show
 * fixed preparation or saving text. Unlike the backup handler, it shows no percentage and takes
 * the final counts from the completion message itself. The constructor writes the views into
 * static fields, so it must run before messages arrive.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braverex.backup.BackupRestoreCompleteNotifyActivity;

/**
 * Tied to the Looper of the creating thread by the no-argument Handler constructor, so the views
 * must belong to that thread.
 */
public final class RestoreProgressHandler extends Handler {
    public static volatile TextView statusText, countText;
    public static volatile ProgressBar progressBar;
    public static volatile RelativeLayout progressLayout;
    public static String restoreMessage = "";
    private Context context;
    Button button;

    public RestoreProgressHandler(Context service, ProgressBar progressBar,
                                  TextView statusText, TextView countText, RelativeLayout progressLayout, Button button) {
        super();
        this.context = service;
        RestoreProgressHandler.progressBar = progressBar;
        RestoreProgressHandler.statusText = statusText;
        // The light typeface is set once here and stays for all later status text on this view,
        // including text set through other instances that share it.
        RestoreProgressHandler.statusText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        RestoreProgressHandler.countText = countText;
        RestoreProgressHandler.progressLayout = progressLayout;
        this.button = button;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle bundle = msg.getData();
        // A missing type key reads as 0, which shows the preparation text of case 0.
        int number_restore = bundle.getInt("number_restored");
        int type_restore = bundle.getInt("type_restore");
        boolean restore_complete = bundle.getBoolean("restore_complete");

        // The count is written before the stage switch, so case 4 can blank it afterwards, and the
        // completion branch leaves the last number_restored value on screen.
        countText.setText(String.valueOf(number_restore));
        if (!restore_complete) {
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            switch (type_restore) {
                case 1:
                    // For example, 12 restored contacts give the restore string, then 12 in bold,
                    // then the contacts string, all rendered by Html.fromHtml.
                    String htmlString1 = context.getString(R.string.restore) + " <b>" + number_restore + "</b> " + context.getString(R.string.danh_ba);
                    statusText.setText(Html.fromHtml(htmlString1));
                    break;

                case 2:
                    String htmlString2 = context.getString(R.string.restore) + " <b>" + number_restore + "</b> " + context.getString(R.string.tin_nhan);
                    statusText.setText(Html.fromHtml(htmlString2));
                    break;

                case 3:
                    String htmlString3 = context.getString(R.string.restore) + " <b>" + number_restore + "</b> " + context.getString(R.string.nhat_ky);
                    statusText.setText(Html.fromHtml(htmlString3));
                    break;

                case 4:
                    statusText.setText(context.getString(R.string.BackupSaveIntroServer));
                    countText.setText("");
                    break;

                // Unlike the backup handler, stage 5 keeps the count text written above.
                case 5:
                    statusText.setText(context.getString(R.string.is_compress_data));
                    break;

                case 0:
                    statusText.setText(context.getString(R.string.restore_prepare));
                    break;

                case 6:
                    statusText.setText(context.getString(R.string.restore_prepare) + " " + context.getString(R.string.sms));
                    break;

                case 7:
                    statusText.setText(context.getString(R.string.restore_prepare) + " " + context.getString(R.string.contact));
                    break;

                case 8:
                    statusText.setText(context.getString(R.string.restore_prepare) + " " + context.getString(R.string.call_log));
                    break;

                default:
                    break;
            }
        } else {
            // Each completion message removes and starts at most one waiting thread from
            // SmsBackup.threads. When the collection is empty nothing starts, and the summary
            // screen opens either way.
            if (!SmsBackup.threads.isEmpty())
                SmsBackup.threads.pop().start();
            // The final counts come from their own keys and default to 0 when absent, independent
            // of the running number_restored.
            int number_sms_restore = bundle.getInt("number_sms_restored");
            int number_con_restore = bundle.getInt("number_con_restored");
            int number_call_restore = bundle.getInt("number_call_restored");
            progressLayout.setVisibility(View.INVISIBLE);
            if (button != null) button.setEnabled(true);
            // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is needed for the
            // start to succeed.
            Intent restoreCompleteIntent = new Intent(context.getApplicationContext(), BackupRestoreCompleteNotifyActivity.class);
            restoreCompleteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
            // The value 2 marks a restore summary, against 1 from BackupProgressHandler.
            restoreCompleteIntent.putExtra("backup_or_restore", 2);
            restoreCompleteIntent.putExtra("number_sms", String.valueOf(number_sms_restore));
            restoreCompleteIntent.putExtra("number_call", String.valueOf(number_call_restore));
            restoreCompleteIntent.putExtra("number_contact", String.valueOf(number_con_restore));
            context.getApplicationContext().startActivity(restoreCompleteIntent);
        }
    }
}
