/*
 * Shows the stored spam diary as a paged list and lets the user move a selected entry back into
 * the phone's SMS store or delete it. onCreate opens SpamDiaryDbHelper, loads one page through
 * fetchMessages, and wires scroll and item listeners that are built with this activity and reach
 * its state through public fields and static accessors; further pages come from startLoading and
 * LoadSpamDiaryTask. pendingCount is the shared paging cursor: -1 until the diary is counted, then
 * the number of rows below the lowest offset already loaded. restoreMessage and
 * deleteSelectedMessage both act on selectedMessage, which must be set before either runs, and
 * both start a background thread after changing the diary. onCreate also posts an ongoing status
 * notification or hands that job to BlockNotifier, depending on login state.
 */
package com.braverex.antispam;

import com.braverex.mobile.bms.batman.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.backup.BackupManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.BackupRefreshRunnable;
import unnamed.BlockNotifier;
import unnamed.BmsUtils;
import unnamed.CloseButtonListener;
import unnamed.ClearLogsCallback;
import unnamed.DatabaseAdapter;
import unnamed.DiaryEntry;
import unnamed.DiaryRefreshBackup;
import unnamed.DiaryScrollListener2;
import unnamed.EmptyCheckClickListener;
import unnamed.FileArchiver;
import unnamed.LayoutIds;
import unnamed.LoadSpamDiaryTask;
import unnamed.DefaultSmsRequester;
import unnamed.ResourceIds2;
import unnamed.Settings2;
import unnamed.SpamDiaryAdapter;
import unnamed.SpamDiaryDbHelper;
import unnamed.SpamDiaryExporter;
import unnamed.SpamItemClickListener;

/**
 * Most fields are public or reachable through the static accessors below, so the listener, task
 * and runnable classes that are constructed with this activity can read and change its state.
 */
public class SpamDiaryActivity extends Activity {

    private final int initialFlag = 1;
    public AppPrefs settings;

    /**
     * Reset to false by onCreate and by every fetchMessages call.
     */
    public boolean isLoadingMore = false;

    /**
     * Created in onCreate only when the user is logged in; otherwise it stays null.
     */
    public BackupManager backupManager = null;

    /**
     * onCreate passes this list to the adapter and then reassigns the field to the fetched page,
     * so afterwards the field no longer refers to the list the adapter was given.
     */
    private ArrayList<DiaryEntry> messageList = new ArrayList<DiaryEntry>();
    /**
     * Paging cursor: -1 means the diary has not been counted yet, a positive value is the number
     * of rows still below the lowest offset loaded, and 0 means every row is loaded.
     */
    public int pendingCount = -1;

    /**
     * Guards startLoading; it stays true until clearTaskRunning resets it.
     */
    private boolean isTaskRunning = false;

    public SpamDiaryAdapter adapter = null;
    /**
     * Written and read only through setScrollPosition and getScrollPosition.
     */
    private int scrollPosition = 0;

    public SpamDiaryDbHelper spamDb = null;
    /**
     * Static, set to the application context in onCreate and read there for the status text.
     */
    private static Context currentContext;

    /**
     * Both request codes are compile-time constants, which lets onActivityResult use them as case
     * labels.
     */
    private final int restoreRequestCode = 121;
    private final int defaultSmsRequestCode = 122;

    LoadSpamDiaryTask loadTask;
    ListView listView;
    /**
     * The entry that restoreMessage and deleteSelectedMessage work on.
     */
    public DiaryEntry selectedMessage;
    private ProgressBar loadMoreProgress;

    /**
     * Each static accessor takes the activity as an argument and returns the value it stores or
     * reads, which lets helper classes reach private fields.
     */
    public static int setScrollPosition(SpamDiaryActivity activity, int position) {
        activity.scrollPosition = position;
        return position;
    }

    public static SpamDiaryDbHelper getSpamDb(SpamDiaryActivity activity) {
        return activity.spamDb;
    }

    public static SpamDiaryDbHelper setSpamDb(SpamDiaryActivity activity, SpamDiaryDbHelper db) {
        activity.spamDb = db;
        return db;
    }

    public static SpamDiaryAdapter getAdapter(SpamDiaryActivity activity) {
        return activity.adapter;
    }

    public static int resetPendingCount(SpamDiaryActivity activity) {
        activity.pendingCount = 0;
        return 0;
    }

    /**
     * Setting the flag back to false is what allows the next startLoading call to create a task.
     */
    public static boolean clearTaskRunning(SpamDiaryActivity activity) {
        activity.isTaskRunning = false;
        return false;
    }

    public static ProgressBar getLoadMoreProgress(SpamDiaryActivity activity) {
        return activity.loadMoreProgress;
    }

    public static boolean isLoadTaskRunning(SpamDiaryActivity activity) {
        return activity.isTaskRunning;
    }

    public static int getScrollPosition(SpamDiaryActivity activity) {
        return activity.scrollPosition;
    }

    /**
     * Adds no menu items but still returns true.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onStart() {
        // Writes the log line before super.onStart runs.
        if (AppPrefs.getInstance(this).isLogEnabled(false))
            BmsUtils.appendBmsLog("LOG::SpamDiaryActivity::onStart()");

        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.spam_diary_layout);
        currentContext = getApplicationContext();
        settings = AppPrefs.getInstance(this);

        // The banner logo and back button get listeners that are constructed with this activity.
        Button logo = (Button) findViewById(ResourceIds2.b_banner_bms_logo);
        logo.setOnClickListener(new EmptyCheckClickListener(this));

        TextView titleText = (TextView) findViewById(ResourceIds2.tv_banner_bms_back_title);
        titleText.setText(this.getString(R.string.report_non_spam));

        ImageButton backButton = (ImageButton) findViewById(ResourceIds2.ib_banner_bms_back_back);
        backButton.setOnClickListener(new CloseButtonListener(this));

        TextView tvEmpty = (TextView) findViewById(android.R.id.empty);

        listView = (ListView) findViewById(ResourceIds2.lv_listview_layout_content);
        isLoadingMore = false;

        LayoutInflater layoutInflater = (LayoutInflater) this.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        RelativeLayout footerView = (RelativeLayout) layoutInflater
                .inflate(R.layout.load_more_footer, listView, false);
        loadMoreProgress = (ProgressBar) footerView
                .findViewById(ResourceIds2.load_more_progressBar);
        // The footer holding the load-more progress bar is added with isSelectable false, so it
        // cannot be picked as a list item, and it is added before setAdapter is called.
        listView.addFooterView(footerView, null, false);

        adapter = new SpamDiaryAdapter(this, this.messageList);

        listView.setAdapter(adapter);

        // If no helper is returned, onCreate stops here: the list gets no empty view, listeners or
        // entries, and the notification, status text and counter steps below are skipped.
        this.spamDb = SpamDiaryDbHelper.getInstance(this);
        if (this.spamDb == null)
            return;
        this.spamDb.open();

        // With no entries, the empty view and the banner title both show the empty_list text.
        if (SpamDiaryDbHelper.countEntries() == 0) {
            tvEmpty.setText(getString(R.string.empty_list));
            TextView titleCallDiary =
                    (TextView) findViewById(ResourceIds2.tv_banner_bms_back_title);
            titleCallDiary.setText(getString(R.string.empty_list));
        } else {
            tvEmpty.setText("");
        }
        listView.setEmptyView(tvEmpty);
        listView.setOnScrollListener(new DiaryScrollListener2(this));
        listView.setOnItemClickListener(new SpamItemClickListener(this, (byte) 0));

        // pendingCount is still -1, so this first fetchMessages call counts the diary and returns
        // the last page. Each entry is then added through the adapter because the reassigned field
        // is not the list the adapter was built with.
        this.messageList = this.fetchMessages(this);
        if (messageList != null && messageList.size() > 0) {
            for (DiaryEntry d : messageList) {
                adapter.add(d);
            }
        }

        // A logged-in user gets BlockNotifier's notification. Otherwise an ongoing notification is
        // built here, and tapping it opens BMSActivity with ACTION_RESET_LOGIN_FROM_NOTIFY set to
        // true.
        if (settings.isLoggedIn(false)) {
            BlockNotifier.showResetLoginNotification(getApplicationContext());
        } else {
            Intent notifyIntent = new Intent();
            notifyIntent.setClassName(this, "com.braverex.ui.activity.BMSActivity");
            // SINGLE_TOP reuses a BMSActivity that is already at the top of its task instead of
            // stacking a new one.
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            notifyIntent.putExtra("ACTION_RESET_LOGIN_FROM_NOTIFY", true);

            PendingIntent pendIntent = PendingIntent.getActivity(this, 0, notifyIntent, 0);
            RemoteViews notifyView = new RemoteViews(getPackageName(),
                    LayoutIds.notify);
            notifyView.setImageViewResource(ResourceIds2.imagenotify,
                    R.drawable.icon_bms_notify);
            notifyView.setTextViewText(ResourceIds2.textnotify,
                    getString(R.string.version));
            notifyView.setTextViewText(ResourceIds2.texttitnotify,
                    getString(R.string.title));

            Notification notify;

            // API 26 and later require a channel id, so the builder is used there. Older versions
            // fill the Notification fields directly.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                Notification.Builder mBuilder = new Notification.Builder(getApplicationContext(),
                        "bms_notification_channel_01").setSmallIcon(R.drawable.ic_notify_small)
                        .setContentIntent(pendIntent).setCustomContentView(notifyView);

                notify = mBuilder.build();
                // Assigning the flags replaces any flags the builder set, which leaves only
                // FLAG_ONGOING_EVENT.
                notify.flags = Notification.FLAG_ONGOING_EVENT;
            } else {
                notify = new Notification();
                notify.contentView = notifyView;
                notify.contentIntent = pendIntent;
                notify.icon = R.drawable.ic_notify_small;
                notify.flags = Notification.FLAG_ONGOING_EVENT;
                // Priority is set only on API level 16 and later.
                if (android.os.Build.VERSION.SDK_INT >= 0x00000010) {
                    notify.priority = Notification.PRIORITY_MIN;
                }
            }

            // Send the notification.
            NotificationManager nm =
                    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // The id is fixed, so each post replaces the previous notification with the same id.
            nm.notify(1411, notify);

            BmsUtils.smsStatusText = this.getString(R.string.version);
            try {
                // BMSActivity is looked up by name at run time. If the class is absent, the widget
                // update is skipped and only a stack trace is printed.
                BmsUtils.updateWidgetView(getApplicationContext(),
                        Class.forName("com.braverex.ui.activity.BMSActivity"));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Runs in both branches, so the status text is set even when BlockNotifier posted the
        // notification. Both blocked counters restart at zero each time the activity is created.
        BmsUtils.smsStatusText = currentContext.getString(R.string.version);
        BlockNotifier.callBlockedCount = 0;
        BlockNotifier.smsBlockedCount = 0;
        if (AppPrefs.getInstance(this).isLoggedIn(false)) {
            if (backupManager == null)
                backupManager = new BackupManager(getApplicationContext());
        }
    }

    /**
     * Starts a LoadSpamDiaryTask only while no load is flagged as running, so any calls made
     * before clearTaskRunning resets the flag do nothing.
     */
    public final void startLoading() {
        if (isTaskRunning == false) {
            isTaskRunning = true;
            // Cancels the earlier task object still held in the field before replacing it.
            if (loadTask != null)
                loadTask.cancel(true);
            loadTask = new LoadSpamDiaryTask(this, adapter);
            loadTask.execute(null, null, null);
        }
    }

    /**
     * Returns the next page of up to 20 rows, working from the end of the diary toward offset 0.
     * Example with 45 rows: the first call passes (25, 20) and leaves 25 pending, the next passes
     * (5, 20) and leaves 5, the next passes (0, 5) and leaves 0, and any later call passes (0, 0).
     */
    public final ArrayList<DiaryEntry> fetchMessages(Context context) {
        if (this.spamDb == null)
            this.spamDb = SpamDiaryDbHelper.getInstance(context);

        this.spamDb.open();
        isLoadingMore = false;

        ArrayList<DiaryEntry> result;
        // The diary is counted only while pendingCount holds the -1 value. Later calls page from
        // the stored number.
        if (pendingCount == -1)
            pendingCount = SpamDiaryDbHelper.countEntries();

        if (pendingCount > 20) {
            result = SpamDiaryDbHelper.getEntriesPage(pendingCount - 20, 20);
            pendingCount = pendingCount - 20;
        } else {
            result = SpamDiaryDbHelper.getEntriesPage(0, pendingCount);
            pendingCount = 0;
        }
        return result;
    }

    /**
     * Writes selectedMessage back into the SMS provider as a new inbox row after recording a
     * report and whitelisting the sender. On success it removes the entry from the diary and the
     * adapter.
     */
    @SuppressLint("NewApi")
    public final void restoreMessage(Context context) {
        // This is the second URI tried by the insert fallback below.
        Uri inbox = Uri.parse("content://sms/");
        String number = selectedMessage.address;
        String text = selectedMessage.body;
        // The diary date is used only for the report. The restored SMS row is stamped with the
        // current time instead.
        long creationTime = selectedMessage.date;

        if (spamDb == null)
            spamDb = SpamDiaryDbHelper.getInstance(context);
        spamDb.open();

        DatabaseAdapter bmsDb = new DatabaseAdapter(getApplicationContext());
        try {
            // Everything from here to the whitelist update shares one try block. An exception at
            // any step skips the rest of the block and is logged only when logging is enabled. For
            // example, parseInt throws when the prefixed id exceeds the int range, while id 12
            // gives 712.
            bmsDb.open2();
            // Report code is the entry id prefixed with the digit 7
            bmsDb.addReport(1, Integer.parseInt("7" + selectedMessage.id),
                    creationTime, number);

            // Whitelisting is skipped when Settings2 reports the number as empty.
            if (!Settings2.isEmpty(number)) {
                long whitelistAddedId = 0;
                whitelistAddedId = bmsDb.addWhitelistNumber(number, "", 0);
                SharedPreferences sp =
                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor spEditor = sp.edit();
                int whitelistSize = sp.getInt("number_whitelist", 0);
                // A returned id above -1 counts as added. The stored number_whitelist counter is
                // then incremented and committed synchronously before the backup thread starts.
                if (whitelistAddedId > -1) {
                    spEditor.putInt("number_whitelist", whitelistSize + 1);
                    spEditor.commit();
                    Thread backupThread = new Thread(new DiaryRefreshBackup(this));
                    backupThread.start();
                }
            }

        } catch (Exception e) {
            if (settings.isLogEnabled(false))
                BmsUtils.appendBmsLog("LOG::SpamDiaryActivity::SetNonSpamButtonClick()"
                        + "::Exception1:" + e.getLocalizedMessage());
        }

        // Sits outside the try block, so it runs even when the report or whitelist step threw.
        bmsDb.addNewNumber(number);

        ContentValues values = new ContentValues();
        values.put("address", number);
        values.put("body", text);
        values.put("date", System.currentTimeMillis());

        // The thread id is put into the row only when the lookup returns a positive value.
        long threadId = Settings2.getThreadId(getApplicationContext(), number);

        if (threadId > 0)
            values.put(Telephony.TextBasedSmsColumns.THREAD_ID, threadId);

        Uri dbInboxUri = null;

        try {
            dbInboxUri = getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
        } catch (Exception e) {
            try {
                dbInboxUri = getContentResolver().insert(inbox, values);
            } catch (Exception exc) {
                dbInboxUri = getContentResolver().insert(Uri.parse("content://sms/sent"), values);
            }
        }

        // A null result, or a URI ending in /0 for any of the three targets, is treated as a
        // failed insert. The diary entry is then kept.
        if (dbInboxUri == null || dbInboxUri.toString().equals("content://sms/inbox/0")
                || dbInboxUri.toString().equals("content://sms/0")
                || dbInboxUri.toString().equals("content://sms/sent/0")) {
            BmsUtils.showToast(
                    getApplicationContext(),
                    getString(R.string.notify_restore_sms_failed),
                    Toast.LENGTH_LONG);
            BmsUtils.appendBmsLog("Khoi phuc khong thanh cong URI: " + dbInboxUri);
        } else {
            BmsUtils.showToast(getApplicationContext(),
                    getString(R.string.notity_restore_sms_success),
                    Toast.LENGTH_LONG);
            BmsUtils.appendBmsLog("Khoi phuc thanh cong URI: " + dbInboxUri);
            // The entry is deleted from the diary and removed from the adapter only after a
            // successful restore.
            SpamDiaryDbHelper.deleteEntry(selectedMessage);
            adapter.remove(selectedMessage);

        }

        // The DatabaseAdapter opened above is closed after either outcome.
        bmsDb.close();

        // The pending count never grows after the change, so later paging continues where it
        // stopped.
        pendingCount = Math.min(pendingCount, SpamDiaryDbHelper.countEntries());
        // The exporter thread starts whether or not the restore succeeded.
        Thread backupThread = new Thread(new SpamDiaryExporter(this));
        backupThread.start();

        adapter.notifyDataSetChanged();

        // On API 21 and later, if the user is not logged in and this app is still the default SMS
        // package, a dialog with the reset_default_sms_app text is shown and DefaultSmsRequester
        // is passed as its callback.
        if (!settings.isLoggedIn(false)
                && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            if (getApplicationContext().getPackageName().equals(
                    Telephony.Sms.getDefaultSmsPackage(getApplicationContext()))) {
                BmsUtils.showTitledDialog(this, "",
                        getString(R.string.reset_default_sms_app),
                        new DefaultSmsRequester(this));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets the batch size to 6 and stores order_type "06" with a synchronous commit before
     * BuyBMSActivity is opened by class name. This way the value is already written when that
     * activity starts.
     */
    public void buyButtonOnClick(View v) {
        BmsUtils.batchSize = 6;
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .putString("order_type", "06").commit();
        Intent restartItent = new Intent().setClassName(getApplicationContext(),
                "com.braverex.license.BuyBMSActivity");
        startActivity(restartItent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean bResult = false;
        switch (requestCode) {
            // The restore runs only if this app has become the default SMS package. Otherwise a
            // fixed text toast is shown.
            case restoreRequestCode: {
                if (BlockNotifier.getDefaultSmsPackage(getApplicationContext())
                        .equals(getPackageName())) {
                    restoreMessage(this);
                } else {
                    Toast
                            .makeText(getApplicationContext(), "Phục hồi tin nhắn thất bại", Toast
                                    .LENGTH_LONG).show();
                }
                break;
            }

            // Any result other than RESULT_OK opens the change-default screen again with the same
            // request code, so this case repeats until RESULT_OK comes back. The package name is
            // taken from FileArchiver.lastMessage.
            case defaultSmsRequestCode: {
                bResult = (resultCode == RESULT_OK);
                if (!bResult) {
                    Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                    intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, FileArchiver
                            .lastMessage);
                    startActivityForResult(intent, defaultSmsRequestCode);
                }
                break;
            }
        }
    }

    /**
     * Deletes selectedMessage from the diary and the adapter. Rows not yet loaded stay pending,
     * so paging continues where it stopped.
     */
    public final void deleteSelectedMessage() {
        if (this.spamDb == null)
            this.spamDb = SpamDiaryDbHelper.getInstance(this);

        this.spamDb.open();

        SpamDiaryDbHelper.deleteEntry(selectedMessage);
        pendingCount = Math.min(pendingCount, SpamDiaryDbHelper.countEntries());
        // The backup runnable runs on its own thread, while the adapter is updated right away on
        // the calling thread.
        Thread backupThread = new Thread(new BackupRefreshRunnable(this));
        backupThread.start();

        adapter.remove(selectedMessage);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only shows the confirmation dialog. ClearLogsCallback, constructed with the activity,
     * handles the answer.
     */
    public static void confirmClearLogs(SpamDiaryActivity parent) {
        BmsUtils.showDialogWithCallback(parent,
                parent.getString(R.string.xoa_logs_scan), new ClearLogsCallback(
                        parent));
    }
}
