/*
 * Builds the anti-virus screen with scan, scheduler, settings and history panes. onCreateView
 * inflates the layout, looks up each control and gives it its own listener object, and onResume
 * reloads labels and checked states from prefs and string resources. The package-private fields
 * (prefs, alarmManager, the schedule radios and buttons) are read and written directly by those
 * listener classes, so they are the state shared between the fragment and its listeners.
 * Scheduling goes through two dialogs: their pickers store times in prefs as minutes since
 * midnight, and their OK listeners set the repeating alarm. onCreate must run before onCreateView,
 * because the view setup calls prefs.isPremium.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class VirusScanFragment extends Fragment
{

    /**
     * A Calendar day-of-week value that WeeklyScheduleOkListener saves and schedules; 2 maps to
     * thu2 in dayName and to the spinner's first position.
     */
    public static int defaultScanDay = 2;
    Button scanVirusButton;
    ProgressBar progressBar;
    TextView fileScanningText;
    TextView virusFoundText;
    TextView disinfectText;
    RadioButton notScheduledRadio;
    RadioButton dailyRadio;
    RadioButton weeklyRadio;
    Button dailyHourButton;
    Button weeklyHourButton;
    Button weeklyDayButton;
    CheckBox autoProtectCheckBox;
    CheckBox smartScanCheckBox;
    CheckBox cloudScanCheckBox;
    CheckBox sdcardScanCheckBox;
    CheckBox deepScanCheckBox;
    CheckBox advancedCheckBox;
    RadioButton partialScanRadio;
    RadioButton fullScanRadio;
    RelativeLayout scanningInfoLayout;
    /**
     * Shared with the listener classes, several of which reload it when null instead of relying on
     * onCreate.
     */
    AppPrefs prefs;
    /**
     * Not assigned in this class beyond the constructor; the schedule OK listeners fetch the
     * system alarm service whenever it is null.
     */
    AlarmManager alarmManager;
    PendingIntent alarmIntent;

    public ImageButton backButton;
    public RelativeLayout openLayout;
    public TextView openTitleText;
    public TextView titleText;
    private TextView scanButtonMainText;
    private TextView schedulerButtonMainText;
    private TextView historyButtonMainText;
    private TextView technologyButtonMainText;
    public RelativeLayout scheduleButtonLayout;
    public RelativeLayout menuLayout;
    public RelativeLayout scanButtonLayout;
    private ImageButton scanMainButton;
    private ImageButton scheduleMainButton;
    private ImageButton technologyMainButton;
    public RelativeLayout technologyButtonLayout;
    private final String scanningPrefKey = "is_scanning_virus";
    private ImageButton historyButton;
    private TextView advancedText;
    private Button ignoreAppsButton;

    public boolean scanning = false;

    public VirusScanFragment()
    {
        prefs = null;
        alarmManager = null;
        alarmIntent = null;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set here so that onCreateView can call prefs.isPremium and read stored values.
        prefs = AppPrefs.getInstance(getActivity().getApplicationContext());
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_scan, container, false);

        // The back button, both titles and the open layout belong to the activity's layout rather
        // than this fragment's, so they are looked up on the activity by resource name. The
        // activity must already have inflated them when this runs.
        backButton = (ImageButton)getActivity().findViewById(getResources().getIdentifier("ib_layout_scan_back", "id", getActivity().getPackageName()));
        backButton.setOnClickListener(new AntiVirusTabClickListener(this));

        openTitleText = (TextView)getActivity().findViewById(getResources().getIdentifier("tv_scan_layout_open_title", "id", getActivity().getPackageName()));
        titleText = (TextView)getActivity().findViewById(getResources().getIdentifier("tv_layout_scan_title", "id", getActivity().getPackageName()));
        openLayout = (RelativeLayout)getActivity().findViewById(getResources().getIdentifier("rl_layout_scan_open", "id", getActivity().getPackageName()));

        // Ids from ViewIds2 refer to views inside the fragment's own layout and are found on the
        // freshly inflated view.
        scanButtonLayout = (RelativeLayout)view.findViewById(ViewIds2.scan_button_layout);
        fullScanRadio = (RadioButton)view.findViewById(ViewIds2.fullScan_Radio);
        partialScanRadio = (RadioButton)view.findViewById(ViewIds2.scanInstalled_Radio);
        advancedCheckBox = (CheckBox)view.findViewById(ViewIds2.checkbox_scan_advanced);
        advancedText = (TextView)view.findViewById(ViewIds2.text_view_scan_advanced);
        progressBar = (ProgressBar)view.findViewById(ViewIds2.progressbar_scan_Horizontal);

        // Premium users get the advanced option and its note hidden, though both keep their space
        // (INVISIBLE); everyone else gets a click listener on the checkbox instead.
        if (prefs.isPremium(false))
        {
            advancedCheckBox.setVisibility(View.INVISIBLE);
            advancedText.setVisibility(View.INVISIBLE);
        }
        else
        {
            advancedCheckBox.setOnClickListener(new ExpiredBuyClickListener(this));
        }

        scanVirusButton = (Button)view.findViewById(ViewIds2.scanVirus_button);
        scanningInfoLayout = (RelativeLayout)view.findViewById(ViewIds2.scanning_info_layout);
        fileScanningText = (TextView)view.findViewById(ViewIds2.fileScaning_textview);
        virusFoundText = (TextView)view.findViewById(ViewIds2.virusFound_textview);
        disinfectText = (TextView)view.findViewById(ViewIds2.disinfect_textview);

        fullScanRadio.setOnCheckedChangeListener(new OptionsScanCheckListener(this));
        partialScanRadio.setOnClickListener(new ScanTypeClickListener(this));
        scanVirusButton.setOnClickListener(new StartScanClickListener(this));

        scheduleButtonLayout = (RelativeLayout)view.findViewById(ViewIds2.schedule_button_layout);
        notScheduledRadio = (RadioButton)view.findViewById(ViewIds2.notsche_radio);
        dailyRadio = (RadioButton)view.findViewById(ViewIds2.scanSche_daily_radio);
        weeklyRadio = (RadioButton)view.findViewById(ViewIds2.scanSche_weekly_radio);
        dailyHourButton = (Button)view.findViewById(ViewIds2.b_fragment_scan_schedule_daily_hour);
        weeklyHourButton = (Button)view.findViewById(ViewIds2.b_fragment_scan_schedule_weekly_hour);
        weeklyDayButton = (Button)view.findViewById(ViewIds2.b_fragment_scan_schedule_weekly_day);
        // Each schedule radio has a check listener and a click listener. The daily radio and hour
        // button share ResetScheduleClickListener, and the weekly radio, hour and day buttons
        // share ClearScheduleClickListener.
        notScheduledRadio.setOnCheckedChangeListener(new ScheduledScanCheckListener(this));
        dailyRadio.setOnCheckedChangeListener(new DailyScanCheckListener(this));
        weeklyRadio.setOnCheckedChangeListener(new WeeklyScanCheckListener(this));
        dailyRadio.setOnClickListener(new ResetScheduleClickListener(this));
        weeklyRadio.setOnClickListener(new ClearScheduleClickListener(this));
        dailyHourButton.setOnClickListener(new ResetScheduleClickListener(this));
        weeklyHourButton.setOnClickListener(new ClearScheduleClickListener(this));
        weeklyDayButton.setOnClickListener(new ClearScheduleClickListener(this));

        technologyButtonLayout = (RelativeLayout)view.findViewById(ViewIds2.scan_technology_button_layout);
        autoProtectCheckBox = (CheckBox)view.findViewById(ViewIds2.auto_protect_checkbox);
        smartScanCheckBox = (CheckBox)view.findViewById(ViewIds2.smart_scan_checkbox);
        cloudScanCheckBox = (CheckBox)view.findViewById(ViewIds2.cloud_scan_checkbox);
        sdcardScanCheckBox = (CheckBox)view.findViewById(ViewIds2.sdcard_scan_checkbox);
        deepScanCheckBox = (CheckBox)view.findViewById(ViewIds2.deep_scan_checkbox);
        autoProtectCheckBox.setText(getString(StringIds2.auto_protect));

        smartScanCheckBox.setText(getString(StringIds2.smart_scan) + getString(StringIds2.need_liciense));
        cloudScanCheckBox.setText(getString(StringIds2.cloud_scan));

        // With premium, the SD card option is removed from the layout entirely (GONE), unlike the
        // advanced checkbox above.
        if (prefs.isPremium(false))
        {
            sdcardScanCheckBox.setVisibility(View.GONE);
        }
        else
        {
            sdcardScanCheckBox.setText(getString(StringIds2.sdcard_scan));
        }

        deepScanCheckBox.setText(getString(StringIds2.deep_scan));
        autoProtectCheckBox.setOnCheckedChangeListener(new RecommendCheckListener(this));
        smartScanCheckBox.setOnCheckedChangeListener(new LicenseCheckListener(this));
        deepScanCheckBox.setOnCheckedChangeListener(new RecommendPriorityListener(this));
        cloudScanCheckBox.setOnCheckedChangeListener(new RecommendNormalListener(this));
        sdcardScanCheckBox.setOnCheckedChangeListener(new SdcardCheckListener(this));

        ignoreAppsButton = (Button)view.findViewById(ViewIds2.view_ignore_apps_list_btn);
        ignoreAppsButton.setText(getString(StringIds2.ignore_app_list));
        ignoreAppsButton.setOnClickListener(new IgnoreListClickListener(this));

        menuLayout = (RelativeLayout)view.findViewById(ViewIds2.scan_menu_layout);
        scanButtonMainText = (TextView)view.findViewById(ViewIds2.scan_button_main_textview);
        schedulerButtonMainText = (TextView)view.findViewById(ViewIds2.scheduler_button_main_textview);
        historyButtonMainText = (TextView)view.findViewById(ViewIds2.history_button_main_textview);
        technologyButtonMainText = (TextView)view.findViewById(ViewIds2.scan_technology_button_main_textview);
        openTitleText.setText(getString(StringIds2.anti_virus_title));

        scanMainButton = (ImageButton)view.findViewById(ViewIds2.scan_button);
        scanMainButton.setOnClickListener(new GeneralScanTabClickListener(this));

        scheduleMainButton = (ImageButton)view.findViewById(ViewIds2.scan_schedule_button);
        scheduleMainButton.setOnClickListener(new SchedulerTabClickListener(this));

        technologyMainButton = (ImageButton)view.findViewById(ViewIds2.scan_technology_button);
        technologyMainButton.setOnClickListener(new SettingsTabClickListener(this));

        historyButton = (ImageButton)view.findViewById(ViewIds2.history_virus_button);
        historyButton.setOnClickListener(new HistoryClickListener(this));

        this.scanning = true;

        // A scan thread can outlive the fragment's views. While it is still alive, ScanTask2's
        // static progress bar and status text are pointed at this view's widgets so the running
        // scan updates the new screen, and the bar's maximum is restored from
        // ScanTask2.progressMax.
        if ((ScanTask2.scanThread == null) || (!ScanTask2.scanThread.isAlive()))
        {
            scanningInfoLayout.setVisibility(View.GONE);
        }
        else
        {
            scanningInfoLayout.setVisibility(View.VISIBLE);
            virusFoundText.setText(getString(StringIds2.virus_found));
            // The found-virus label gets its text now but stays hidden.
            virusFoundText.setVisibility(View.INVISIBLE);
            ScanTask2.progressBar = this.progressBar;
            ScanTask2.progressBar.setMax(ScanTask2.progressMax);
            ScanTask2.statusText = this.fileScanningText;
        }
        return view;
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // The main title is blank while a pane is open, because openTitleText then carries the
        // pane name.
        if (openLayout.getVisibility() == View.GONE)
        {
            titleText.setText(getString(StringIds2.anti_virus_title));
        }
        else
        {
            titleText.setText("");
        }

        // Panes are checked in the order scheduler, settings, scan. If none is visible, the open
        // title keeps its earlier text.
        if (scheduleButtonLayout.getVisibility() == View.VISIBLE)
        {
            openTitleText.setText(getString(StringIds2.scheduler));
        }
        else if(technologyButtonLayout.getVisibility() == View.VISIBLE)
        {
            openTitleText.setText(getString(StringIds2.settings));
        }
        else if (scanButtonLayout.getVisibility() == View.VISIBLE)
        {
            openTitleText.setText(getString(StringIds2.scan_button_main));
        }

        technologyButtonMainText.setText(getString(StringIds2.scan_option));
        scanButtonMainText.setText(getString(StringIds2.scan_button_main));
        schedulerButtonMainText.setText(getString(StringIds2.scheduler));
        historyButtonMainText.setText(getString(StringIds2.history));
        fullScanRadio.setText(getString(StringIds2.full_scan));
        partialScanRadio.setText(getString(StringIds2.scan_partially));
        advancedCheckBox.setText(getString(StringIds2.scan_advanced_premium));
        advancedText.setText(getString(StringIds2.need_liciense));

        // The scan button reads stop while the shared scan thread runs, and the scan label
        // otherwise.
        if ((ScanTask2.scanThread != null) && (ScanTask2.scanThread.isAlive()))
        {
            scanVirusButton.setText(getString(StringIds2.stop));
        }
        else
        {
            scanVirusButton.setText(getString(StringIds2.scan_button));
        }

        // The advanced box is checked only when "experied" is stored as false and "active" as
        // true. With neither key stored, the defaults leave it unchecked and show the licence
        // note.
        if (prefs.getBoolean("experied", true) || !prefs.getBoolean("active", false))
        {
            advancedCheckBox.setChecked(false);
            advancedText.setVisibility(View.VISIBLE);
        }
        else
        {
            advancedCheckBox.setChecked(true);
            advancedText.setVisibility(View.GONE);
        }

        notScheduledRadio.setText(getString(StringIds2.not_scheduler));
        dailyRadio.setText(getString(StringIds2.daily));
        weeklyRadio.setText(getString(StringIds2.weekly));

        // An empty day button takes the stored day name, or the thu2 string if none is stored. The
        // result is written back either way, so the pref holds what the button shows.
        String weeklyDay = weeklyDayButton.getText().toString();
        if (weeklyDay != null && weeklyDay.length() == 0)
        {
            weeklyDay = prefs.getString("textview_weekly_day", getString(StringIds2.thu2));
            prefs.putString("textview_weekly_day", weeklyDay);
        }

        weeklyDayButton.setText(weeklyDay);
        prefs.putString("textview_weekly_day", weeklyDay);

        autoProtectCheckBox.setText(getString(StringIds2.auto_protect));

        // Premium is read through a fresh AppPrefs lookup here rather than through the prefs
        // field.
        if (AppPrefs.getInstance(getActivity().getApplicationContext()).isPremium(false))
        {
            smartScanCheckBox.setText(getString(StringIds2.smart_scan));
        }
        else
        {
            smartScanCheckBox.setText(getString(StringIds2.smart_scan) + " " + getString(StringIds2.need_liciense));
        }

        cloudScanCheckBox.setText(getString(StringIds2.cloud_scan));
        sdcardScanCheckBox.setText(getString(StringIds2.sdcard_scan));
        deepScanCheckBox.setText(getString(StringIds2.deep_scan));
        ignoreAppsButton.setText(getString(StringIds2.ignore_app_list));
    }

    // Checks the schedule radio button that matches the stored schedule mode
    void scheduledRadioSelect()
    {
        // The mode defaults to 1 when unset; any value other than 2 or 3 checks the not-scheduled
        // radio and clears the others.
        switch (prefs.getInt("SchedulerScan", 1))
        {
            case 1:
                notScheduledRadio.setChecked(true);
                dailyRadio.setChecked(false);
                weeklyRadio.setChecked(false);
                break;

            case 2:
                notScheduledRadio.setChecked(false);
                dailyRadio.setChecked(true);
                weeklyRadio.setChecked(false);
                break;

            case 3:
                notScheduledRadio.setChecked(false);
                dailyRadio.setChecked(false);
                weeklyRadio.setChecked(true);
                break;

            default:
                notScheduledRadio.setChecked(true);
                dailyRadio.setChecked(false);
                weeklyRadio.setChecked(false);
                break;
        }
    }

    // 1 = not scheduled, 2 = daily, 3 = weekly
    void enableScheduleButtons(int scheduleMode)
    {
        // Only the buttons of the chosen mode are enabled. An unknown mode leaves the current
        // enabled states as they are.
        switch (scheduleMode)
        {
            case 1:
                dailyHourButton.setEnabled(false);
                weeklyHourButton.setEnabled(false);
                weeklyDayButton.setEnabled(false);
                break;

            case 2:
                dailyHourButton.setEnabled(true);
                weeklyHourButton.setEnabled(false);
                weeklyDayButton.setEnabled(false);
                break;

            case 3:
                dailyHourButton.setEnabled(false);
                weeklyHourButton.setEnabled(true);
                weeklyDayButton.setEnabled(true);
                break;

            default:
                break;
        }
    }

    /**
     * Opens a non-cancelable dialog with a 24-hour picker for the daily scan time. The picker
     * starts at the stored time or at the current clock time, and OK and Cancel are handled by
     * DailyScheduleOkListener and ScheduleCancelListener.
     */
    void showDailyTimeDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.daily_alarm_dialog, (ViewGroup)getActivity().findViewById(ViewIds2.root_daily_alarm_dialog), false);
        builder.setTitle(getString(StringIds2.set_time));
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        TimePicker timePicker = (TimePicker)dialogView.findViewById(ViewIds2.choose_time_daily);
        timePicker.setIs24HourView(true);

        // Uses the same minutes-since-midnight decoding as the OK listener; the unset -1 yields
        // minute -1 and falls back to the current clock time.
        int storedTime = prefs.getInt("SchedulerDaily", -1);
        int hour = storedTime / 60;
        int minute = storedTime - hour * 60;
        if (minute >= 0 && hour >= 0)
        {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minute);
        }
        else
        {
            timePicker.setCurrentHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(Calendar.getInstance().get(Calendar.MINUTE));
        }

        Button okButton = (Button)dialogView.findViewById(ViewIds2.set_time_daily);
        Button cancelButton = (Button)dialogView.findViewById(ViewIds2.daily_cancel);
        okButton.setText(getString(StringIds2.ok));
        cancelButton.setText(getString(StringIds2.cancel));
        // Because the dialog is not cancelable, it closes only through its OK or Cancel button,
        // and each of them dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        // Listeners are attached after the picker's starting time is set, so that setting does not
        // write to prefs. If the user never moves the picker, the OK listener reads the previous
        // "SchedulerDaily" value, and for an unset value it uses the current time itself.
        cancelButton.setOnClickListener(new ScheduleCancelListener(this, dialog));
        okButton.setOnClickListener(new DailyScheduleOkListener(this, dialog));
        timePicker.setOnTimeChangedListener(new DailyTimeChangedListener(this));
    }

    /**
     * Opens the weekly schedule dialog with a 24-hour picker and a day spinner, preselected from
     * the stored "scanday" and "SchedulerWeeklyHour" values or from the current time.
     */
    void showWeeklyTimeDialog()
    {
        if (prefs == null)
        {
            prefs = AppPrefs.getInstance(getActivity());
        }

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.weekly_alarm_dialog, (ViewGroup)getActivity().findViewById(ViewIds2.root_weekly_alarm_dialog), false);
        Button cancelButton = (Button)dialogView.findViewById(ViewIds2.cancel_weekly);
        Button okButton = (Button)dialogView.findViewById(ViewIds2.set_time_weekly);
        TimePicker timePicker = (TimePicker)dialogView.findViewById(ViewIds2.choose_time_weekly);
        Spinner daySpinner = (Spinner)dialogView.findViewById(ViewIds2.choice_day_scan_weekly);

        // -1 when no day has been stored, which maps to spinner position 0 below.
        int scanDay = prefs.getInt("scanday", -1);
        int storedTime = prefs.getInt("SchedulerWeeklyHour", -1);
        // As in the daily dialog, 1230 decodes to 20:30, and the unset -1 gives minute -1 and
        // takes the current time.
        int hour = storedTime / 60;
        int minute = storedTime - hour * 60;
        if (minute >= 0 && hour >= 0)
        {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minute);
        }
        else
        {
            timePicker.setCurrentHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(Calendar.getInstance().get(Calendar.MINUTE));
        }

        // The spinner item order is thu2 through thu8. The switch below maps Calendar days onto
        // these positions, so the list and the switch must change together.
        List<String> days = new ArrayList<>();
        days.add(getString(StringIds2.thu2));
        days.add(getString(StringIds2.thu3));
        days.add(getString(StringIds2.thu4));
        days.add(getString(StringIds2.thu5));
        days.add(getString(StringIds2.thu6));
        days.add(getString(StringIds2.thu7));
        days.add(getString(StringIds2.thu8));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, days);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        daySpinner.setAdapter(adapter);

        cancelButton.setText(getString(StringIds2.cancel));
        okButton.setText(getString(StringIds2.ok));
        timePicker.setIs24HourView(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(StringIds2.set_time));
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        // Calendar day of week (1 = Sunday) to spinner position (list starts with thu2)
        int position;
        // Trace: scanDay 1 (Calendar Sunday) selects position 6, the thu8 entry, matching
        // dayName(1), and 3 selects position 1, the thu3 entry. Values 2, -1 and anything else
        // unmatched select position 0, the thu2 entry.
        switch (scanDay)
        {
            case 1:
                position = 6;
                break;

            case 3:
                position = 1;
                break;

            case 4:
                position = 2;
                break;

            case 5:
                position = 3;
                break;

            case 6:
                position = 4;
                break;

            case 7:
                position = 5;
                break;

            default:
                position = 0;
                break;
        }
        daySpinner.setSelection(position);
        dialog.setCancelable(false);
        dialog.show();
        cancelButton.setOnClickListener(new ScheduleCancelListener(this, dialog));
        // The time listener is attached after the starting time is set, so only user changes reach
        // "SchedulerWeeklyHour".
        timePicker.setOnTimeChangedListener(new WeeklyTimeChangedListener(this));
        okButton.setOnClickListener(new WeeklyScheduleOkListener(this, dialog));
        daySpinner.setOnItemSelectedListener(new WeekdaySelectedListener(this));
    }

    // Enables the time buttons of the checked schedule mode (1 none, 2 daily, 3 weekly)
    void scanSchedule(int scheduleMode)
    {
        enableScheduleButtons(scheduleMode);
    }

    // Shows the stored schedule on the scheduler pane
    void showPasswordMessage()
    {
        scheduledRadioSelect();
        enableScheduleButtons(prefs.getInt("SchedulerScan", 1));
    }

    // The daily radio or hour button asks for the daily time
    void resetRemarks()
    {
        showDailyTimeDialog();
    }

    // The weekly radio, hour or day button asks for the weekly day and time
    void cancelScanSchedule()
    {
        showWeeklyTimeDialog();
    }

    // Formats a 24-hour time as clock text with an AM/PM suffix
    String formatTime(int hour, int minute)
    {
        // Pads minutes to two digits, so 5 becomes ":05" and 30 stays ":30".
        String minuteText;
        if (minute < 10)
        {
            minuteText = ":0" + Integer.toString(minute);
        }
        else
        {
            minuteText = ":" + Integer.toString(minute);
        }
        // Trace: (0,5) gives "12:05 AM", (9,30) gives " 9:30 AM", (12,0) gives "12:00 PM", (15,30)
        // gives " 3:30 PM" and (22,45) gives "10:45 PM". Single-digit hours get a leading space,
        // so every result has the same width before the AM/PM text from string resources.
        return hour == 0 ? "12" + minuteText + " " + getString(StringIds2.AM) :
                hour < 10 ? " " + Integer.toString(hour) + minuteText + " " + getString(StringIds2.AM) :
                hour < 12 ? Integer.toString(hour) + minuteText + " " + getString(StringIds2.AM) :
                hour == 12 ? "12" + minuteText + " " + getString(StringIds2.PM) :
                        hour < 22 ? " " + Integer.toString(hour - 12) + minuteText + " " + getString(StringIds2.PM) :
                                Integer.toString(hour - 12) + minuteText + " " + getString(StringIds2.PM);
    }

    // Returns the day name for a Calendar day of week, or "" if out of range
    String dayName(int dayOfWeek)
    {
        String dayText = "";
        // 1 maps to thu8 and 2 to 7 map to thu2 to thu7. These are the same names the weekly
        // spinner lists, starting from day 2.
        switch (dayOfWeek)
        {
            case 1:
                dayText = getString(StringIds2.thu8);
                break;

            case 2:
                dayText = getString(StringIds2.thu2);
                break;

            case 3:
                dayText = getString(StringIds2.thu3);
                break;

            case 4:
                dayText = getString(StringIds2.thu4);
                break;

            case 5:
                dayText = getString(StringIds2.thu5);
                break;

            case 6:
                dayText = getString(StringIds2.thu6);
                break;

            case 7:
                dayText = getString(StringIds2.thu7);
                break;

            default:
                break;
        }
        return dayText;
    }
}
