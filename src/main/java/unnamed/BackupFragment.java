/*
 * Drives a backup-and-restore screen: a menu opens either a backup panel or a restore panel, and
 * listeners persist the backup choices to BackupPreferences. The process buttons start worker
 * threads whose progress handlers update this fragment's views. SmsBackup.downloading and
 * SmsBackup.uploading outlive the view, so onResume rebinds the progress handlers' static view
 * fields to newly inflated views and reopens the matching panel. A restore first passes through
 * restoreWithDefaultSmsCheck, which may detour through the system default-SMS prompt and
 * onActivityResult, before startRestore picks the SD or server source. Static helpers compute the
 * next weekly schedule time and format days and times.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Telephony;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;

public final class BackupFragment extends Fragment {
    public static int defaultMode = 2;
    private TextView backupDataButtonText;
    private TextView restoreDataButtonText;
    private ImageButton backupImage;
    private ImageButton restoreImage;

    Button weeklyHourButton;
    Button weeklyDayButton;
    CheckBox saveSdCheckBox;
    CheckBox saveServerCheckBox;
    CheckBox monthlyCheckBox;
    CheckBox mergeDataCheckBox;
    Button restoreButton;
    RadioButton restoreSdRadio;
    RadioButton restoreServerRadio;
    TextView restoreCurrentType;
    TextView restoreNumber;
    ProgressBar restoreProgress;
    RelativeLayout restoreNotifyLayout;
    ImageButton backButton;
    TextView openTitle;
    TextView title;
    RelativeLayout openLayout;
    RelativeLayout menuLayout;
    RelativeLayout backupButtonLayout;
    RelativeLayout backupNotifyLayout;
    TextView backupWhatText;
    TextView backupToText;
    CheckBox smsCheckBox;
    CheckBox contactsCheckBox;
    LinearLayout scheduleLayout;
    CheckBox callLogCheckBox;
    Button backupButton;
    /**
     * Static so BackupClickListener2 can hand these to a new BackupProgressHandler; onCreateView
     * reassigns all three on each inflate, so they refer to the most recently inflated view.
     */
    static ProgressBar backupProgress;
    static TextView backupCurrentType;
    static TextView backupNumber;
    RelativeLayout restoreLayout;
    TextView restoreWhatText;
    TextView restoreFromText;
    CheckBox restoreSmsCheckBox;
    CheckBox restoreContactsCheckBox;
    CheckBox restoreCallLogCheckBox;
    /**
     * Receives the codes ServerBackupThread posts through sendHandlerMessage.
     */
    RestoreMessageHandler handler;

    /**
     * Starts a restore from the source whose radio button is checked. The SD path sets
     * SmsBackup.uploading so onResume can reattach progress, then runs the runnable from
     * BackupRestorer.create with getBackupFlags and a RestoreProgressHandler on a new thread. The
     * server path needs a network connection and a non-empty stored MD5Pass value; without them it
     * re-enables the button and shows a no-network or login dialog.
     */
    final void startRestore() {
        // Disabled here. Re-enabled by resetRestoreState, by the progress handler passed in, or
        // when only a dialog is shown.
        this.restoreButton.setEnabled(false);
        if (this.restoreSdRadio.isChecked()) {
            SmsBackup.uploading = true;
            Runnable backup = BackupRestorer.create(getActivity(), getBackupFlags(), new RestoreProgressHandler(this.getActivity(), this.restoreProgress, this.restoreCurrentType, this.restoreNumber, this.restoreNotifyLayout, this.restoreButton), 2, false);
            new Thread(backup).start();
        } else if (this.restoreServerRadio.isChecked()) {
            if (BmsUtils.isNetworkConnected((Context) this.getActivity())) {
                if (AppPrefs.getInstance(this.getActivity()).getString("MD5Pass", "").length() != 0) {
                    // Must be created before the thread starts, because the thread's first action
                    // is to post code 2 to this handler.
                    this.handler = new RestoreMessageHandler(this, (byte) 0);
                    new ServerBackupThread(this).start();
                } else {
                    this.restoreButton.setEnabled(true);
                    BmsUtils.showDialogWithCallback(this.getActivity(), this.getString(StringResourceIds3.login_before), new LoginRedirectCallback(this));
                }
            } else {
                this.restoreButton.setEnabled(true);
                BmsUtils.showNoNetworkDialog(this.getActivity());
            }
        }
    }

    /**
     * Packs the restore checkboxes into bits: 1 for SMS, 2 for call log, 4 for contacts. Example:
     * with SMS and contacts checked, the value starts at 1, becomes 1 & 5 = 1 with the call-log
     * bit cleared, then 1 | 4 = 5. ServerBackupThread reads the same bits.
     */
    final int getBackupFlags() {
        int backupFlags = this.restoreSmsCheckBox.isChecked() ? 1 : 0;
        if (this.restoreCallLogCheckBox.isChecked()) {
            backupFlags |= 2;
        } else {
            backupFlags &= 5;
        }
        return this.restoreContactsCheckBox.isChecked() ? backupFlags | 4 : backupFlags & 3;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one SmsDefaultCallback uses when it asks to change the default
        // SMS app.
        if (requestCode == 100) {
            // Only RESULT_OK continues the restore; any other result just logs when debug logging
            // is on, and the restore never starts.
            if (resultCode == Activity.RESULT_OK) {
                if (AppPrefs.getInstance(this.getActivity()).isDebugLogEnabled(false)) {
                    BmsUtils.appendBmsLog("Chon ACME lam trinh tin nhan mac dinh");
                }
                this.startRestore();
            } else if (AppPrefs.getInstance(this.getActivity()).isDebugLogEnabled(false)) {
                BmsUtils.appendBmsLog("Khong chon ACME lam trinh tin nhan mac dinh");
            }
        }
    }

    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backup, container, false);
        // These four views are looked up by resource name in the host activity, not in the
        // inflated fragment view, so they must already be in the activity's layout when this runs.
        this.backButton = (ImageButton) this.getActivity().findViewById(this.getResources().getIdentifier("ib_layout_backup_back", "id", this.getActivity().getPackageName()));
        this.backButton.setOnClickListener(new StartClickListener(this, (byte) 0));
        this.openTitle = (TextView) this.getActivity().findViewById(this.getResources().getIdentifier("tv_layout_backup_open_title", "id", this.getActivity().getPackageName()));
        this.title = (TextView) this.getActivity().findViewById(this.getResources().getIdentifier("tv_layout_backup_title", "id", this.getActivity().getPackageName()));
        this.openLayout = (RelativeLayout) this.getActivity().findViewById(this.getResources().getIdentifier("rl_layout_backup_open", "id", this.getActivity().getPackageName()));
        this.menuLayout = (RelativeLayout) view.findViewById(ViewIds3.rl_menu_layout);
        this.backupImage = (ImageButton) view.findViewById(ViewIds3.backup_button);
        this.restoreImage = (ImageButton) view.findViewById(ViewIds3.restore_button);
        this.backupDataButtonText = (TextView) view.findViewById(ViewIds3.backupDataButtonTextview);
        this.restoreDataButtonText = (TextView) view.findViewById(ViewIds3.restoreDataButtonTextview);
        this.backupImage.setOnClickListener(new BackupModeClickListener(this, (byte) 0));
        this.restoreImage.setOnClickListener(new RestoreModeClickListener(this, (byte) 0));
        this.openTitle.setText(this.getString(StringResourceIds3.backupdata_tit));
        this.backupButtonLayout = (RelativeLayout) view.findViewById(ViewIds3.backup_button_layout);
        this.scheduleLayout = (LinearLayout) view.findViewById(ViewIds3.ll_fragment_backup_schedule);
        this.weeklyHourButton = (Button) view.findViewById(ViewIds3.b_fragment_backup_schedule_weekly_backup_hour);
        this.weeklyDayButton = (Button) view.findViewById(ViewIds3.b_fragment_backup_schedule_weekly_backup_day);
        this.backupWhatText = (TextView) view.findViewById(ViewIds3.backupWhatTextView);
        this.backupToText = (TextView) view.findViewById(ViewIds3.backupToTextView);
        this.backupButton = (Button) view.findViewById(ViewIds3.backup_process_button);
        this.smsCheckBox = (CheckBox) view.findViewById(ViewIds3.backupSMS_checkbox);
        this.contactsCheckBox = (CheckBox) view.findViewById(ViewIds3.backupContacts_checkbox);
        this.callLogCheckBox = (CheckBox) view.findViewById(ViewIds3.backupCallLog_checkbox);
        this.saveSdCheckBox = (CheckBox) view.findViewById(ViewIds3.save_file_SD_checkbox);
        this.saveServerCheckBox = (CheckBox) view.findViewById(ViewIds3.save_file_Server_checkbox);
        this.monthlyCheckBox = (CheckBox) view.findViewById(ViewIds3.monthly_backup_checkbox);
        this.mergeDataCheckBox = (CheckBox) view.findViewById(ViewIds3.backupMergeDataCheckbox);
        // Each checkbox listener writes its state straight to BackupPreferences, and
        // BackupClickListener2 reads the backup choices back from there.
        this.saveSdCheckBox.setOnCheckedChangeListener(new SdCardCheckListener(this, (byte) 0));
        this.saveServerCheckBox.setOnCheckedChangeListener(new ServerCheckListener(this, (byte) 0));
        this.contactsCheckBox.setOnCheckedChangeListener(new ContactCheckListener(this, (byte) 0));
        this.smsCheckBox.setOnCheckedChangeListener(new SmsCheckListener(this, (byte) 0));
        this.callLogCheckBox.setOnCheckedChangeListener(new CallLogCheckListener(this, (byte) 0));
        this.mergeDataCheckBox.setOnClickListener(new MergeCheckListener(this, (byte) 0));
        this.monthlyCheckBox.setOnCheckedChangeListener(new WeeklyBackupCheckListener(this, (byte) 0));
        this.backupButton.setOnClickListener(new BackupClickListener2(this, (byte) 0));
        this.backupNotifyLayout = (RelativeLayout) view.findViewById(ViewIds3.backup_process_notify_layout);
        // Assigns the static progress views that BackupClickListener2 uses and that onResume
        // rebinds.
        backupProgress = (ProgressBar) view.findViewById(ViewIds3.backup_progress);
        backupCurrentType = (TextView) view.findViewById(ViewIds3.current_type_file_backup);
        backupNumber = (TextView) view.findViewById(ViewIds3.number_backup);
        this.restoreLayout = (RelativeLayout) view.findViewById(ViewIds3.restore_button_layout);
        this.restoreWhatText = (TextView) view.findViewById(ViewIds3.tv_frament_backup_title_restore_what);
        this.restoreSmsCheckBox = (CheckBox) view.findViewById(ViewIds3.cb_frament_backup_restore_sms);
        this.restoreContactsCheckBox = (CheckBox) view.findViewById(ViewIds3.cb_frament_backup_restore_contacts);
        this.restoreCallLogCheckBox = (CheckBox) view.findViewById(ViewIds3.cb_frament_backup_restore_call_log);
        this.restoreSdRadio = (RadioButton) view.findViewById(ViewIds3.restore_fromSD_radio);
        this.restoreServerRadio = (RadioButton) view.findViewById(ViewIds3.restore_fromServer_radio);
        this.restoreButton = (Button) view.findViewById(ViewIds3.restore_process_button);
        this.restoreFromText = (TextView) view.findViewById(ViewIds3.restoreFromTextView);
        this.restoreCurrentType = (TextView) view.findViewById(ViewIds3.current_type_file_restore);
        this.restoreProgress = (ProgressBar) view.findViewById(ViewIds3.restore_progress);
        this.restoreNumber = (TextView) view.findViewById(ViewIds3.number_restore);
        this.restoreNotifyLayout = (RelativeLayout) view.findViewById(ViewIds3.restore_process_notify_layout);
        // RestoreRadioListener unchecks the server radio when SD is checked, so the two radios act
        // as one group from the SD side.
        this.restoreSdRadio.setOnCheckedChangeListener(new RestoreRadioListener(this, (byte) 0));
        this.restoreServerRadio.setOnCheckedChangeListener(new UncheckOtherListener(this, (byte) 0));
        this.restoreButton.setOnClickListener(new RestoreClickListener2(this, (byte) 0));
        return view;
    }

    /**
     * Returns the epoch milliseconds of the next occurrence of a weekly slot. scheduleDate uses
     * Calendar.DAY_OF_WEEK numbering (1 = Sunday to 7 = Saturday), and scheduleHour runs 0 to 23.
     * The day of the month is advanced without wrapping, and Calendar's default lenient mode rolls
     * an out-of-range day into the next month.
     */
    public static long nextScheduleTime(int scheduleDate, int scheduleHour, int scheduleMinute) {
        Calendar current = Calendar.getInstance();
        int currentDayOfWeek = current.get(Calendar.DAY_OF_WEEK);
        int scheduleDay = current.get(Calendar.DAY_OF_MONTH);
        // Slot day already passed this week, so count forward past Saturday. Example: today Friday
        // (6) and slot Monday (2) give 7 - 5 + 1 = 3 days ahead.
        if (currentDayOfWeek > scheduleDate) {
            scheduleDay = scheduleDay + (7 - (currentDayOfWeek - 1)) + (scheduleDate - 1);
        } else if (currentDayOfWeek < scheduleDate) {
            // Example: today Monday (2) and slot Thursday (5) give 3 days ahead.
            scheduleDay += scheduleDate - currentDayOfWeek;
        } else if (currentDayOfWeek == scheduleDate) {
            // Same weekday: today's date at the slot time decides between today and next week.
            Calendar checkTime = Calendar.getInstance();
            checkTime.set(Calendar.DAY_OF_MONTH, scheduleDay);
            checkTime.set(Calendar.HOUR, scheduleHour);
            if (scheduleHour < 12) {
                checkTime.set(Calendar.HOUR, scheduleHour);
                checkTime.set(Calendar.AM_PM, Calendar.AM);
            } else {
                checkTime.set(Calendar.HOUR, scheduleHour - 12);
                checkTime.set(Calendar.AM_PM, Calendar.PM);
            }
            checkTime.set(Calendar.MINUTE, scheduleMinute);
            checkTime.set(Calendar.SECOND, 0);
            // today's slot has already passed, so use the same day next week
            if (System.currentTimeMillis() > checkTime.getTimeInMillis()) {
                scheduleDay += 7;
            }
        } else {
            scheduleDay = 0;
        }
        Calendar target = Calendar.getInstance();
        target.set(Calendar.DAY_OF_MONTH, scheduleDay);
        // Converts the 24-hour value to HOUR plus AM_PM; for example, 15 becomes HOUR 3 with PM,
        // and 0 becomes HOUR 0 with AM.
        if (scheduleHour < 12) {
            target.set(Calendar.HOUR, scheduleHour);
            target.set(Calendar.AM_PM, Calendar.AM);
        } else {
            target.set(Calendar.HOUR, scheduleHour - 12);
            target.set(Calendar.AM_PM, Calendar.PM);
        }
        target.set(Calendar.MINUTE, scheduleMinute);
        target.set(Calendar.SECOND, 0);
        return target.getTimeInMillis();
    }

    /**
     * Refreshes every text from string resources, then restores the state that outlives the view:
     * the weekly schedule row from BackupPreferences and any backup or restore still running.
     */
    public final void onResume() {
        super.onResume();
        BackupPreferences backupPreferences = BackupPreferences.getInstance(this.getActivity());
        this.backupDataButtonText.setText(this.getString(StringResourceIds3.backup_data));
        this.restoreDataButtonText.setText(this.getString(StringResourceIds3.restore_data));
        this.backupWhatText.setText(this.getString(StringResourceIds3.backup_what));
        this.smsCheckBox.setText(this.getString(StringResourceIds3.sms));
        this.contactsCheckBox.setText(this.getString(StringResourceIds3.contact));
        this.callLogCheckBox.setText(this.getString(StringResourceIds3.call_log));
        this.backupToText.setText(this.getString(StringResourceIds3.backup_data_to));
        this.saveSdCheckBox.setText(this.getString(StringResourceIds3.saveinSD));
        this.saveServerCheckBox.setText(this.getString(StringResourceIds3.saveinServer));
        this.backupButton.setText(this.getString(StringResourceIds3.backup_data));
        this.monthlyCheckBox.setText(this.getString(StringResourceIds3.monthly_backup));
        this.mergeDataCheckBox.setText(this.getString(StringResourceIds3.merge_with_old_data));
        this.restoreWhatText.setText(this.getString(StringResourceIds3.restore_what));
        this.restoreSmsCheckBox.setText(this.getString(StringResourceIds3.sms));
        this.restoreContactsCheckBox.setText(this.getString(StringResourceIds3.contact));
        this.restoreCallLogCheckBox.setText(this.getString(StringResourceIds3.call_log));
        this.restoreFromText.setText(this.getString(StringResourceIds3.restore_from));
        this.restoreSdRadio.setText(this.getString(StringResourceIds3.saveinSD));
        this.restoreServerRadio.setText(this.getString(StringResourceIds3.saveinServer));
        this.restoreButton.setText(this.getString(StringResourceIds3.restore_data));
        // When weekly backup is on and the day button is still empty, as after a fresh inflate,
        // the stored day text is used, falling back to the thu2 string. That text is written back,
        // so the preference holds a value from then on.
        if (backupPreferences.getBoolean("weekly_SMS_backup", false)) {
            String weeklyDay = this.weeklyDayButton.getText().toString();
            if (weeklyDay != null && weeklyDay.length() == 0) {
                weeklyDay = backupPreferences.getString("textview_backup_weekly_day", this.getString(StringResourceIds3.thu2));
                backupPreferences.putString("textview_backup_weekly_day", weeklyDay);
            }
            this.weeklyDayButton.setText(weeklyDay);
            this.scheduleLayout.setVisibility(View.VISIBLE);
        } else {
            this.scheduleLayout.setVisibility(View.GONE);
        }
        // The title shows only while the activity's open layout is hidden.
        if (this.openLayout.getVisibility() == View.GONE) {
            this.title.setText(this.getString(StringResourceIds3.backupdata_tit));
        } else {
            this.title.setText("");
        }
        // openTitle follows whichever panel is visible; with only the menu showing, it keeps its
        // current text.
        if (this.backupButtonLayout.getVisibility() == View.VISIBLE) {
            this.openTitle.setText(this.getString(StringResourceIds3.backup_data));
        } else if (this.restoreLayout.getVisibility() == View.VISIBLE) {
            this.openTitle.setText(this.getString(StringResourceIds3.restore_data));
        }
        // Set by the SD path of startRestore and cleared by resetRestoreState; while it is set,
        // the restore panel is reopened with the SD radio checked.
        if (SmsBackup.uploading) {
            this.menuLayout.setVisibility(View.GONE);
            this.backupButtonLayout.setVisibility(View.GONE);
            this.restoreLayout.setVisibility(View.VISIBLE);
            this.backButton.setVisibility(View.VISIBLE);
            this.restoreSdRadio.setChecked(true);
            this.openTitle.setText(this.getString(StringResourceIds3.restore_data));
            this.title.setText("");

            // Points RestoreProgressHandler's static view fields at this fragment's current views,
            // so updates from the running restore reach what is on screen.
            RestoreProgressHandler.progressBar = this.restoreProgress;
            RestoreProgressHandler.progressLayout = this.restoreNotifyLayout;
            RestoreProgressHandler.countText = this.restoreNumber;
            RestoreProgressHandler.statusText = this.restoreCurrentType;

            RestoreProgressHandler.progressLayout.setVisibility(View.VISIBLE);
            RestoreProgressHandler.progressBar.setVisibility(View.VISIBLE);
            RestoreProgressHandler.statusText.setText(this.getString(StringResourceIds3.restore_prepare));
        } else {
            this.restoreNotifyLayout.setVisibility(View.INVISIBLE);
        }
        // Set by BackupClickListener2. It is checked after the restore block, so if both flags are
        // set, the backup panel is the one left visible.
        if (SmsBackup.downloading) {
            this.menuLayout.setVisibility(View.GONE);
            this.backupButtonLayout.setVisibility(View.VISIBLE);
            this.restoreLayout.setVisibility(View.GONE);
            this.backButton.setVisibility(View.VISIBLE);
            this.openTitle.setText(this.getString(StringResourceIds3.backup_data));
            this.title.setText("");
            BackupProgressHandler.progressBar = backupProgress;
            BackupProgressHandler.progressLayout = this.backupNotifyLayout;
            BackupProgressHandler.countText = backupNumber;
            BackupProgressHandler.statusText = backupCurrentType;
            BackupProgressHandler.progressLayout.setVisibility(View.VISIBLE);
            BackupProgressHandler.progressBar.setVisibility(View.VISIBLE);
            BackupProgressHandler.progressBar.setMax(100);
        }
    }

    /**
     * Hides whichever panel is open, shows the menu and returns true; when neither panel is
     * visible, it changes nothing and returns false.
     */
    public final boolean resetToMenu() {
        boolean wasOpenedByUser = false;
        boolean isDisplaying = this.backupButtonLayout.getVisibility() == View.VISIBLE;
        if (this.restoreLayout.getVisibility() == View.VISIBLE) {
            wasOpenedByUser = true;
        }
        if (isDisplaying || wasOpenedByUser) {
            this.backupButtonLayout.setVisibility(View.GONE);
            this.restoreLayout.setVisibility(View.GONE);
            this.menuLayout.setVisibility(View.VISIBLE);
            this.openTitle.setText(this.getString(StringResourceIds3.backupdata_tit));
            this.title.setText("");
            this.backButton.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK value to its string resource: Sunday (1) uses thu8, and 2 to 7
     * use thu2 to thu7. Values outside 1 to 7 return an empty string.
     */
    static String dayName(BackupFragment fragment, int day) {
        String name = "";
        switch (day) {
            case 1:
                name = fragment.getString(StringResourceIds3.thu8);
                break;
            case 2:
                name = fragment.getString(StringResourceIds3.thu2);
                break;
            case 3:
                name = fragment.getString(StringResourceIds3.thu3);
                break;
            case 4:
                name = fragment.getString(StringResourceIds3.thu4);
                break;
            case 5:
                name = fragment.getString(StringResourceIds3.thu5);
                break;
            case 6:
                name = fragment.getString(StringResourceIds3.thu6);
                break;
            case 7:
                name = fragment.getString(StringResourceIds3.thu7);
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * 12-hour display with the minute padded to two digits. Single-digit hours get a leading
     * space. Examples: (9,5) -> " 9:05 AM", (13,30) -> " 1:30 PM", (22,0) -> "10:00 PM". Hours 0
     * and 12 give "12:.. AM" and "12:.. PM".
     */
    static String formatTime(int hour, int minute) {
        String minutePart;
        if (minute < 10) {
            minutePart = ":0" + Integer.toString(minute);
        } else {
            minutePart = ":" + Integer.toString(minute);
        }
        return hour == 0 ? "12" + minutePart + " AM"
                : hour < 10 ? " " + Integer.toString(hour) + minutePart + " AM"
                : hour < 12 ? Integer.toString(hour) + minutePart + " AM"
                : hour == 12 ? "12" + minutePart + " PM"
                : hour < 22 ? " " + Integer.toString(hour - 12) + minutePart + " PM" : Integer.toString(hour - 12) + minutePart + " PM";
    }

    /**
     * Starts the restore at once in any of these cases: the user chose to skip the default-SMS
     * step, SMS is not being restored, the device runs API 20 or below, or this app is already the
     * default SMS app. Otherwise it saves the current default package and asks the user to switch.
     * SmsDefaultCallback then opens the system prompt, and onActivityResult resumes the restore.
     */
    static void restoreWithDefaultSmsCheck(BackupFragment fragment) {
        AppPrefs appPrefs = AppPrefs.getInstance(fragment.getActivity());
        if (appPrefs.isDefaultSmsSkipped(false)) {
            fragment.startRestore();
        } else if (!fragment.restoreSmsCheckBox.isChecked()) {
            fragment.startRestore();
        } else if (Build.VERSION.SDK_INT > 20) {
            // If anything in this block throws, the exception is dropped, so no dialog appears and
            // the restore does not start.
            try {
                String kitkatdefaultSmsApp = Telephony.Sms.getDefaultSmsPackage(fragment.getActivity());
                // A null default package becomes an empty string, so neither the equals check nor
                // the saved preference sees null.
                if (kitkatdefaultSmsApp == null) {
                    kitkatdefaultSmsApp = "";
                }
                if (AppPrefs.getInstance(fragment.getActivity()).isDebugLogEnabled(false)) {
                    BmsUtils.appendBmsLog("defaultSmsApp: " + kitkatdefaultSmsApp);
                }
                if (kitkatdefaultSmsApp.equals(fragment.getActivity().getPackageName())) {
                    fragment.startRestore();
                    return;
                }
                BackupPreferences backupPreferences = BackupPreferences.getInstance(fragment.getActivity());
                backupPreferences.putString("old_default_sms_package", kitkatdefaultSmsApp);
                BmsUtils.showDialogWithListener(fragment.getActivity(), "", fragment.getString(StringResourceIds3.change_default_sms_app), new SmsDefaultCallback(fragment));
            } catch (Exception e) {
            }
        } else {
            fragment.startRestore();
        }
    }

    /**
     * Wraps the code in a Bundle under message_code and posts it to fragment.handler;
     * ServerBackupThread calls this from its own thread.
     */
    static void sendHandlerMessage(BackupFragment fragment, int messageCode) {
        Message message = fragment.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("message_code", messageCode);
        message.setData(data);
        fragment.handler.sendMessage(message);
    }

    /**
     * Clearing SmsBackup.uploading stops onResume from reopening the restore progress view, and
     * re-enabling the button allows another attempt.
     */
    static void resetRestoreState(BackupFragment fragment) {
        fragment.restoreButton.setEnabled(true);
        SmsBackup.uploading = false;
        fragment.restoreNotifyLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Converts Calendar.DAY_OF_WEEK to a Monday-first index: Tuesday (3) gives 1 through Saturday
     * (7) giving 5, and Sunday (1) gives 6. Example: Wednesday (4) gives 2. Monday (2) has no
     * case, so like any value outside 1 to 7 it falls to the default of 0.
     */
    static int dayOfWeekToIndex(int day) {
        int index = 0;
        switch (day) {
            case 1:
                index = 6;
                break;
            case 3:
                index = 1;
                break;
            case 4:
                index = 2;
                break;
            case 5:
                index = 3;
                break;
            case 6:
                index = 4;
                break;
            case 7:
                index = 5;
                break;
            default:
                break;
        }
        return index;
    }
}
