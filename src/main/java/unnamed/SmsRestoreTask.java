/*
 * Restores the chosen private conversations one thread at a time through
 * SafeBoxSmsUtils.restoreThreadMessages, behind a non-cancelable progress dialog stored on the
 * activity. The constructor sets "add_delete_sms_from_app" true and builds the dialog, and
 * onPreExecute shows it. onPostExecute dismisses it, updates the bars, signals the handler, toasts
 * the count, clears the flag, and reloads through a new SmsPrivateLoadTask and an SmsRefreshTask.
 * On Lollipop or later it may then prompt the user to change the default SMS app.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.Telephony;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.message.SmsPrivateActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class SmsRestoreTask extends AsyncTask<Void, Integer, Void> {
    final SmsPrivateActivity activity;
    Context context;
    /**
     * Conversations to restore; their count at construction sets the progress total.
     */
    ArrayList<SmsEntry> items;
    /**
     * Count of threads restored without a checked exception; shown in the progress readout and in
     * the final toast.
     */
    private int restoredCount;
    private Resources resources;
    private String loadingText;
    TextView percentText;
    TextView countText;
    ProgressBar progressBar;
    TextView totalText;
    TextView titleText;
    private int total;
    @SuppressWarnings("deprecation")
    private Handler handler;

    @Override
    protected final Void doInBackground(Void... _arg) {
        return restoreMessages();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected final void onPostExecute(Void result) {
        if (SmsPrivateActivity.getProgressDialog(activity) != null
                && SmsPrivateActivity.getProgressDialog(activity).isShowing()) {
            SmsPrivateActivity.getProgressDialog(activity).dismiss();
        }

        // Uses the same visibility rules as SmsPrivateLoadTask.onPostExecute, applied to the
        // adapter's contents before the reload.
        if (SmsPrivateActivity.getAdapter(activity).isEmpty()) {
            SmsPrivateActivity.getDescriptionLayout(activity).setVisibility(View.VISIBLE);
            SmsPrivateActivity.getListView(activity).setVisibility(View.GONE);
            if (SmsPrivateActivity.getEditMode(activity) == 1) {
                SmsPrivateActivity.setEditMode(activity, 0);
                SmsPrivateActivity.getAddEditBar(activity).setVisibility(View.VISIBLE);
                SmsPrivateActivity.getRestoreBar(activity).setVisibility(View.GONE);
            }
        } else {

            if (SmsPrivateActivity.getEditMode(activity) == 1) {
                SmsPrivateActivity.getRestoreBar(activity).setVisibility(View.VISIBLE);
                SmsPrivateActivity.getAddEditBar(activity).setVisibility(View.GONE);
            } else {
                SmsPrivateActivity.getRestoreBar(activity).setVisibility(View.GONE);
                SmsPrivateActivity.getAddEditBar(activity).setVisibility(View.VISIBLE);
            }
            SmsPrivateActivity.getDescriptionLayout(activity).setVisibility(View.GONE);
            SmsPrivateActivity.getListView(activity).setVisibility(View.VISIBLE);
        }

        SmsPrivateActivity.getAdapter(activity).notifyDataSetChanged();
        handler.sendMessage(handler.obtainMessage());
        Toast.makeText(
                context,
                restoredCount
                        + " "
                        + context.getResources().getString(
                        ResourceIds8.message_count_restored),
                Toast.LENGTH_SHORT).show();
        AppPrefs prefsManager = AppPrefs.getInstance(context);
        prefsManager.putBoolean2("add_delete_sms_from_app", false);
        // The list is cleared and reloaded from scratch by SmsPrivateLoadTask, which appends
        // entries as it reads them.
        SmsPrivateActivity.getItems(activity).clear();
        SmsPrivateActivity.getAdapter(activity).notifyDataSetChanged();
        new SmsPrivateLoadTask(activity, activity)
                .execute(new Void[] { null, null, null });
        new SmsRefreshTask(context).execute(new Void[] { null, null, null });

        // The prompt appears only on API 21 or later, when AppPrefs.getBoolean(false) returns
        // false and this app is currently the default SMS package. Its OK button then sends the
        // change-default request through DefaultSmsClickListener.
        if (!AppPrefs.getInstance(context).getBoolean(false)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (context.getPackageName().equals(
                    Telephony.Sms.getDefaultSmsPackage(context))) {
                View promptDialog = View
                        .inflate(activity, R.layout.dialog_info_nocancle, null);

                TextView contentText = (TextView) promptDialog
                        .findViewById(ViewIds5.dialog_info_no_cancle_message);
                Button okButton = (Button) promptDialog
                        .findViewById(ViewIds5.dialog_info_no_cancle_btnok);
                contentText.setText(activity
                        .getString(ResourceIds8.re_set_default_sms));
                final Dialog mDialog = new Dialog(activity);
                mDialog.getWindow().getDecorView()
                        .setBackgroundResource(android.R.color.transparent);
                mDialog.setContentView(promptDialog);
                // The dialog is shown before the listener is attached, but both happen in this
                // UI-thread call, so no click can arrive in between.
                mDialog.show();
                okButton.setOnClickListener(new DefaultSmsClickListener(this,
                        prefsManager, mDialog));

            }
        }

        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
        progressBar.setProgress(values[0]);
        // Percent and count are read from the restoredCount field, not from the published value; 3
        // of 8 restored gives 3*100/8 = 37%.
        percentText.setText(restoredCount * 100 / total + "%");
        countText.setText(Integer.toString(restoredCount));
        super.onProgressUpdate(values);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public SmsRestoreTask(SmsPrivateActivity smsPrivateActivity, Context appContext,
                          ArrayList _items, Handler handler) {
        super();
        this.activity = smsPrivateActivity;
        this.resources = appContext.getResources();
        this.loadingText = this.resources.getString(ResourceIds8.box_loading);

        this.context = appContext;
        this.handler = handler;
        restoredCount = 0;
        items = _items;
        AppPrefs prefsManager = AppPrefs.getInstance(appContext);
        prefsManager.putBoolean2("add_delete_sms_from_app", true);

        View view = View.inflate(appContext,
                R.layout.dialog_progress_horizen, null);
        percentText = (TextView) view
                .findViewById(ViewIds5.progress_horizen_percent);
        countText = (TextView) view
                .findViewById(ViewIds5.progress_horizen_percent_number);
        progressBar = (ProgressBar) view
                .findViewById(ViewIds5.progress_horizen_progressbar);
        totalText = (TextView) view
                .findViewById(ViewIds5.progress_horizen_percent_total);
        // Shows the denominator of the "count/total" readout, for example "/8".
        totalText.setText("/" + Integer.toString(_items.size()));
        titleText = (TextView) view.findViewById(ViewIds5.progress_horizen_title);
        titleText.setText(loadingText);

        DisplayMetrics metrics = this.activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;

        total = _items.size();
        progressBar.setMax(total);
        // The dialog is stored on the activity, so onPreExecute and onPostExecute reach it through
        // the activity rather than through a field of this task.
        SmsPrivateActivity.setProgressDialog(activity, new Dialog(appContext));
        SmsPrivateActivity.getProgressDialog(activity).getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        SmsPrivateActivity.getProgressDialog(activity).setContentView(view);
        SmsPrivateActivity.getProgressDialog(activity).setCancelable(false);
        SmsPrivateActivity.getProgressDialog(activity).getWindow()
                .setGravity(Gravity.CENTER_VERTICAL);
        // The width is 13/14 of the screen width in integer math, for example 1002 pixels on a
        // 1080-pixel-wide screen.
        SmsPrivateActivity.getProgressDialog(activity).getWindow()
                .setLayout(width * 13 / 14, WindowManager.LayoutParams.WRAP_CONTENT);
        SmsPrivateActivity.getProgressDialog(activity).setCancelable(false);
    }

    private Void restoreMessages() {
        // Cancellation is checked only before the loop starts.
        if (isCancelled()) {
            return null;
        }
        Iterator<SmsEntry> iterator = items.iterator();
        while (iterator.hasNext()) {
            try {
                // GlobalFlags.enabled is true only around each restore call; the finally block
                // sets it back to false even when the call throws.
                GlobalFlags.enabled = true;
                SmsEntry entry = iterator.next();
                SafeBoxSmsUtils.restoreThreadMessages(context, entry.threadId);
                restoredCount++;
                publishProgress(restoredCount);
            } catch (RuntimeException e) {
                // Runtime exceptions are rethrown and end the background step.
                throw e;
            } catch (Exception e) {
                // A checked exception skips this thread without counting it and moves on to the
                // next.
                continue;
            } finally {
                GlobalFlags.enabled = false;
            }
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected final void onPreExecute() {
        // The guard shows the dialog only if it exists and is not already showing.
        if (SmsPrivateActivity.getProgressDialog(activity) != null
                && !SmsPrivateActivity.getProgressDialog(activity).isShowing()) {
            SmsPrivateActivity.getProgressDialog(activity).show();
        }
        super.onPreExecute();
    }
}
