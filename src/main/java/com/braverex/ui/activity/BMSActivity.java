/*
 * Drives the app's main screen: a column of about a dozen collapsible feature panels. Each panel's
 * content is a fragment, and onCreate attaches those fragments only when a phone number and
 * password hash are saved. onCreate seeds first-run preferences, binds each panel's views to
 * listener objects built with this activity, and starts background threads. onResume re-applies
 * localized titles, walks the onboarding and login checks that may open another screen, and then
 * shows one-shot notices whose flags and counters live in AppPrefs. resetToHomeView collapses
 * every panel and is shared by onBackPressed, onStart, onActivityResult and onResume, while the
 * application's static debugMode flag makes the version, location and report notices exclude one
 * another within a single resume.
 */
package com.braverex.ui.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.provider.Telephony;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.braverex.core.AutoProtect;
import com.braverex.core.BkavApplication;
import com.braverex.core.NetworkTimerProcesser;
import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.operating.StopScreamActivity;
import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;
import com.braverex.setup.Account;
import com.braverex.setup.GetPhoneNumber;
import com.braverex.setup.LoginActivity;
import com.braverex.setup.Welcome;
import com.braverex.setup.WelcomeSony;
import com.braverex.support.active.ServiceAdvanceActiveActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AccessFragment;
import unnamed.AccessibilityPrefs;
import unnamed.AccountCheckRunnable;
import unnamed.AdManager;
import unnamed.AlertDialogBuilder;
import unnamed.ApkDownloadTask;
import unnamed.AppPrefs;
import unnamed.BackupFragment;
import unnamed.BannerClickListener;
import unnamed.BmsDatabaseCleaner;
import unnamed.BmsHidePanelListener;
import unnamed.BmsHidePrivateFragmentListener;
import unnamed.BmsHideSecondPanelListener;
import unnamed.BmsInitThread;
import unnamed.BmsLoadThread;
import unnamed.BmsMessageHandler;
import unnamed.BmsShowConfirmListener;
import unnamed.BmsShowDialogListener;
import unnamed.BmsShowHelpPanelListener;
import unnamed.BmsTogglePanelListener;
import unnamed.BmsTogglePrivateFragmentListener;
import unnamed.BmsToggleSecondPanelListener;
import unnamed.BmsUtils;
import unnamed.CallLogScanner;
import unnamed.CleanerFragment;
import unnamed.DatabaseAdapter;
import unnamed.DefaultSmsIntentListener;
import unnamed.DelayedActionThread;
import unnamed.DeviceUtils;
import unnamed.DisturbBlockFragment;
import unnamed.FetchResultThread;
import unnamed.FingerprintAuth;
import unnamed.FingerprintAuthImpl;
import unnamed.FirewallFragment;
import unnamed.HideFragmentPanelListener;
import unnamed.HideHintPanelListener;
import unnamed.HideOverlayListener;
import unnamed.HidePasswordPanelListener;
import unnamed.HidePhoneNumberPanelListener;
import unnamed.HideSecondPhonePanelListener;
import unnamed.HideTrustedPhonePanelListener;
import unnamed.InviteNotificationRunnable;
import unnamed.LicenseFragment;
import unnamed.LoginActivityLauncher;
import unnamed.LoginCallback;
import unnamed.LoginLaterListener;
import unnamed.MoveSafeBoxFilesRunnable;
import unnamed.OpenLocationSettingsListener;
import unnamed.PermissionUtils;
import unnamed.PinCodeDialogListener;
import unnamed.Prefs;
import unnamed.PrivacyFragment;
import unnamed.PrivateContentFragment;
import unnamed.RateDialogClickListener;
import unnamed.ReportOttStatusRunnable;
import unnamed.ResetBkavFlagAfterDelay;
import unnamed.ResetBkavFlagRunnable;
import unnamed.SecurityNotifyDialog;
import unnamed.SettingsFragment;
import unnamed.ShowAccessTabListener;
import unnamed.ShowFirewallTabListener;
import unnamed.ShowMainPanelListener;
import unnamed.ShowMainTabListener;
import unnamed.ShowMessageListener;
import unnamed.SmsBackup;
import unnamed.SpamBlockFragment;
import unnamed.TimeBlockFragment;
import unnamed.ToggleFragmentPanelListener;
import unnamed.ToggleHintPanelListener;
import unnamed.ToggleMainPanelListener;
import unnamed.ToggleOverlayListener;
import unnamed.TogglePasswordPanelListener;
import unnamed.TogglePhoneNumberPanelListener;
import unnamed.ToggleSecondPhonePanelListener;
import unnamed.ToggleTrustedPhonePanelListener;
import unnamed.ToggleViewClickListener;
import unnamed.VirusScanFragment;

/**
 * Holds view references for each panel (icon, expandable panel, title, alternate title, buttons)
 * plus the fragment framed by that panel. Field names often do not match the layout ids they are
 * bound to in onCreate, so check the id before changing what a field controls.
 */
public class BMSActivity extends AppCompatActivity {
    /**
     * When false, onResume checks connectivity first. With no network it shows a dialog and skips
     * every start-up notice; with network and a saved number it marks the account unsynced and
     * starts FetchResultThread. At its default of true, both steps are skipped.
     */
    public static boolean adEnabled = true;
    /**
     * Set by onStop from the top running task and read by onStart, where true collapses all panels
     * so the user comes back to the home list.
     */
    public static boolean inBackground = false;
    /**
     * Read only in onCreate, where 1 shows the language footer and any other value hides it.
     * onResume then decides the footer's visibility again from the language preference, so this
     * choice lasts only until the first resume.
     */
    public static int advancedPanelState;
    /**
     * Starts as an empty string and is exposed through getLastTag.
     */
    private static String lastTag = "";
    /**
     * homeIcon, mainPanel and the two home titles are bound to the scan layout and frame
     * VirusScanFragment; onBackPressed treats mainPanel as the anti-virus panel.
     */
    public ImageView homeIcon;
    public RelativeLayout mainPanel;
    public TextView homeTitle;
    TextView homeTitleAlt;
    VirusScanFragment virusFragment;
    /**
     * Bound to the cleaner layout's icon, not the scan layout; the clean intent path in onResume
     * hides it while the cleaner panel is open and resetToHomeView shows it again.
     */
    public ImageView scanIcon;
    public RelativeLayout cleanerPanel;
    RelativeLayout cleanerNotifyLayout;
    TextView cleanerTitle;
    TextView cleanerTitleAlt;
    ImageButton cleanerMenuButton;
    public CleanerFragment cleanerFragment;
    /**
     * The spam layout's icon, shown again by resetToHomeView when the spam panel collapses.
     */
    public ImageView menuIcon;
    public RelativeLayout spamPanel;
    public TextView spamTitle;
    TextView spamTitleAlt;
    SpamBlockFragment spamFragment;
    ImageButton spamHideButton;
    ImageButton spamDialogButton;
    public ImageView disturbIcon;
    public RelativeLayout disturbPanel;
    public TextView disturbTitle;
    TextView disturbTitleAlt;
    DisturbBlockFragment disturbFragment;
    /**
     * These antiTheft view fields are bound to the privacy layout and frame PrivacyFragment;
     * AntiTheftFragment is instead framed by the antiSpam panel below.
     */
    public ImageView antiTheftIcon;
    public RelativeLayout antiTheftPanel;
    TextView antiTheftTitle;
    TextView antiTheftTitleAlt;
    public PrivacyFragment privacyFragment;
    ImageButton antiTheftHideButton;
    /**
     * These antiVirus view fields are bound to the backup layout and frame BackupFragment, which
     * onBackPressed lets consume a back press while this panel is open.
     */
    public ImageView antiVirusIcon;
    public RelativeLayout antiVirusPanel;
    public TextView antiVirusTitle;
    TextView antiVirusTitleAlt;
    BackupFragment backupFragment;
    ImageButton antiVirusHideButton;
    ImageButton antiVirusShowButton;
    /**
     * The disturbTime view fields are bound to the private-mode layout.
     */
    public RelativeLayout disturbTimePanel;
    TextView disturbTimeTitle;
    TextView disturbTimeTitleAlt;
    ImageButton disturbTimeHideButton;
    ImageButton disturbTimeShowButton;
    public TimeBlockFragment timeBlockFragment;
    /**
     * The antiSpam view fields are bound to the anti-theft layout; its help button gets
     * PinCodeDialogListener, and setupFingerprintLogin with flag 1 reveals a fingerprint icon
     * inside it.
     */
    public ImageView antiSpamIcon;
    public RelativeLayout antiSpamPanel;
    TextView antiSpamTitle;
    TextView antiSpamTitleAlt;
    public AntiTheftFragment antiTheftFragment;
    public ImageView privateIcon;
    public RelativeLayout privatePanel;
    public TextView privateTitle;
    TextView privateTitleAlt;
    public PrivateContentFragment privateContentFragment;
    public ImageView licenseIcon;
    public RelativeLayout licensePanel;
    TextView licenseTitle;
    TextView licenseTitleAlt;
    LicenseFragment licenseFragment;
    ImageButton licenseHideButton;
    public ImageView settingIcon;
    public RelativeLayout settingPanel;
    TextView settingTitle;
    TextView settingTitleAlt;
    public SettingsFragment settingsFragment;
    ImageButton settingHideButton;
    /**
     * advancedPanel is the firewall panel and advancedTogglePanel is bound to the firewall menu;
     * the firewall and access tab buttons below switch between the two tabs through their
     * listeners.
     */
    public RelativeLayout advancedPanel;
    public RelativeLayout advancedTogglePanel;
    TextView advancedTitle;
    public TextView advancedTitleAlt;
    public FirewallFragment firewallFragment;
    public AccessFragment accessFragment;
    ImageButton firewallTabButton;
    ImageButton accessTabButton;
    ImageButton overlayHideButton;
    public ImageButton mainTabButton;
    /**
     * The three activation texts are hidden together or shown together by each onResume, from the
     * active, experied and cooperate-mode preferences.
     */
    TextView activationText;
    TextView activationTextAlt;
    TextView activationTextBottom;
    public BmsMessageHandler messageHandler = new BmsMessageHandler(
            this);
    /**
     * Keeps the location prompt built in onResume so that onStop can dismiss it if it is still
     * showing; it stays null until that prompt is first built.
     */
    AlertDialog gpsDialog = null;
    /**
     * Assigned first thing in onCreate. Every lifecycle method and static helper here reads it, so
     * none of them may run before onCreate.
     */
    public AppPrefs prefs;
    Context appContext;
    /**
     * Assigned by setupFingerprintLogin, possibly to an object that was never started.
     * cancelFingerprintAuth stops it and sets it to null, and resetToHomeView calls that method.
     */
    public FingerprintAuth fingerprintAuth;
    /**
     * The footer's three texts are filled in onCreate and again in onResume. Its visibility
     * follows advancedPanelState at creation and then the language preference on each resume.
     */
    private RelativeLayout languagePanel;
    private TextView languageTwoText;
    private TextView languageOneText;
    private TextView languageNoteText;

    /**
     * These static forwarders let outside code that holds only a BMSActivity reach the private
     * init, help, dialog and fingerprint methods below.
     */
    public static void cancelFingerprint(BMSActivity context) {
        context.cancelFingerprintAuth();
    }

    public static void showHelpFor(BMSActivity activity, String title, String content) {
        activity.showHelp(title, content);
    }

    public static void initAntiVirusFragmentFor(BMSActivity activity) {
        activity.initAntiVirusFragment();
    }

    /**
     * Returns the shared static tag string, which starts empty.
     */
    public static String getLastTag() {
        return lastTag;
    }

    public static void initAntiSpamFragmentFor(BMSActivity activity) {
        activity.initAntiSpamFragment();
    }

    public static void initDisturbBlockFragmentFor(BMSActivity activity) {
        activity.initDisturbBlockFragment();
    }

    public static void initCleanerFragmentFor(BMSActivity activity) {
        activity.initCleanerFragment();
    }

    public static void initBackupFragmentFor(BMSActivity activity) {
        activity.initBackupFragment();
    }

    public static void initAntiTheftFragmentFor(BMSActivity activity) {
        activity.initAntiTheftFragment();
    }

    public static void initPrivateContentFragmentFor(BMSActivity activity) {
        activity.initPrivateContentFragment();
    }

    public static void initPrivacyFragmentFor(BMSActivity activity) {
        activity.initPrivacyFragment();
    }

    /**
     * Forwards to showPhoneNumberDialog, the same prompt checkAccountReady shows when no phone
     * number is saved.
     */
    public static void showMissingPhoneDialogFor(BMSActivity activity) {
        activity.showPhoneNumberDialog();
    }

    public static void initLicenseFragmentFor(BMSActivity activity) {
        activity.initLicenseFragment();
    }

    public static void initSettingFragmentFor(BMSActivity activity) {
        activity.initSettingFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of steps matters. prefs is assigned before any lookup. FirstRun stays -1 until
        // the first-run block writes 1, so both FirstRun checks below agree on a fresh install.
        // Views are bound before onResume sets their text, and fragments are attached last.
        super.onCreate(savedInstanceState);
        appContext = this;
        prefs = AppPrefs.getInstance(getApplicationContext());
        // A saved phone number means number entry is done; only then are the extra permissions
        // checked.
        String phoneNumber = prefs.getString("HavePhoneNumber", "");
        if (phoneNumber.length() > 0) {
            boolean permissionGranted = PermissionUtils.hasPermission(this, 0);
            int sdkVersion = Build.VERSION.SDK_INT;
            if (permissionGranted && sdkVersion > 17 && prefs.getString("HavePhoneNumber", "")
                    .length() > 0) {
                // If any of the accessibility service, usage-stats access or overlay permission is
                // missing, ServiceAdvanceActiveActivity opens. The zero transitions make that
                // switch without animation, and this activity keeps building underneath it.
                if (!BmsUtils.isAccessibilityServiceEnabled(getApplicationContext())
                        || !BmsUtils.hasUsageStatsPermission(getApplicationContext())
                        || !PermissionUtils.canDrawOverlays(getApplicationContext())) {
                    Intent intent = new Intent(this, ServiceAdvanceActiveActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            }
        }
        // Database cleanup runs on its own thread so it does not hold up the layout inflation that
        // follows.
        Thread thread = new Thread(new BmsDatabaseCleaner(this));
        thread.start();
        setContentView(R.layout.activity_main);
        // With full_active set, every creation forces active to true and experied to false, the
        // two values onResume's activation-text check reads.
        boolean isFullActive = prefs.getBoolean("full_active", false);
        if (isFullActive) {
            prefs.putBoolean("active", true);
            prefs.putBoolean("experied", false);
        }
        // -1 marks a fresh install, because the first-run block below writes FirstRun as 1.
        if (prefs.getInt("FirstRun", -1) == -1) {
            PermissionUtils.grantDefaultPermissions(getApplicationContext());
        } else {
            if (prefs.getBoolean("enablesafeweb", true)) {
                prefs.putBoolean("enablesafeweb", true);
            }
            // A returning install with no stored date_end gets the same 30-day span as a fresh
            // one, counted from now: a current time T stores T + 2592000000 ms.
            if (prefs.getLong("date_end", -1L) == -1L) {
                Calendar calendar = Calendar.getInstance();
                prefs.putLong("date_end", calendar.getTimeInMillis() + 2592000000L);
            }
            // BmsLoadThread starts on every launch while changedatalocation is unset.
            // copyDatabaseResource sets it to 1 only after its copy and count succeed.
            boolean versionExist = prefs.getInt("changedatalocation", -1) != -1;
            if (!versionExist) {
                Thread versionThread = new BmsLoadThread(this);
                versionThread.start();
            }
        }
        // sessionCount receives the SDK level and deviceLabel receives the model name, as static
        // values on BmsUtils for other code to read.
        BmsUtils.sessionCount = Build.VERSION.SDK_INT;
        BmsUtils.deviceLabel = Build.MODEL;
        if (prefs.getInt("FirstRun", -1) == -1) {
            // trial period of 30 days
            long endDate = Calendar.getInstance().getTimeInMillis() + 2592000000L;
            prefs.putLong("date_end", endDate);
            prefs.putInt("FirstRun", 1);
            prefs.putString("textview_daily_hour", getString(R.string._12_00_pm));
            prefs.putString("textview_weekly_day", getString(R.string.thu2));
            prefs.putString("textview_weekly_hour", getString(R.string._12_00_pm));
            Date now = new Date();
            // The first-run update and install timestamps are set here; onResume writes both again
            // whenever it detects a newer version.
            prefs.putString("Last time update", BmsUtils.formatDate(now));
            prefs.putLong("START_INSTALL_DATE_MILISECOND", System.currentTimeMillis());
            // REMIND_TRUSTED_PHONE is true only when the saved number is longer than the saved
            // country code. Country code "+1" (2 chars) with number "+1" gives false, with
            // "+12345" (6 chars) gives true, and both empty gives false.
            String havePhoneNumber = prefs.getString("HavePhoneNumber", "");
            int countryCodeLength = prefs.getString("countrycode", "")
                    .length();
            int phoneNumberLength = havePhoneNumber.length();
            if (phoneNumberLength <= countryCodeLength) {
                prefs.putBoolean("REMIND_TRUSTED_PHONE", false);
            } else {
                prefs.putBoolean("REMIND_TRUSTED_PHONE", true);
            }

            // Counters and switches in AccessibilityPrefs start from known values, and
            // BmsInitThread is then started on its own thread.
            AccessibilityPrefs.getInstance(appContext).putBoolean("except_block_contact", true);
            prefs.putBoolean("experied", false);
            AccessibilityPrefs.getInstance(appContext).putInt("blukc", 0);
            prefs.putBoolean("enablesafeweb", true);
            AccessibilityPrefs.getInstance(appContext).putInt("timeblukc", 0);
            AccessibilityPrefs.getInstance(appContext).putInt("number_contentlist", 0);
            Thread subThread = new BmsInitThread(this);
            subThread.start();
        }

        // Each panel group binds its icon, expandable panel, title and alternate title, then gives
        // click handling to listener objects built with this activity, so the open, close and help
        // behaviour lives in those listener classes.
        homeIcon = (ImageView) findViewById(R.id.iv_layout_scan_icon);
        mainPanel = (RelativeLayout) findViewById(R.id.rl_layout_scan_open);
        homeTitle = (TextView) findViewById(R.id.tv_layout_scan_title);
        homeTitleAlt = (TextView) findViewById(R.id.tv_scan_layout_open_title);
        homeTitle.setOnClickListener(new ToggleViewClickListener(this));
        ImageButton componentActivieQuestion = (ImageButton) findViewById(R.id.ib_layout_scan_help);
        componentActivieQuestion.setOnClickListener(new BmsShowHelpPanelListener(this));
        menuIcon = (ImageView) findViewById(R.id.iv_layout_spam_icon);

        spamPanel = (RelativeLayout) findViewById(R.id.rl_layout_spam_open);
        spamTitle = (TextView) findViewById(R.id.tv_layout_spam_title);
        spamTitleAlt = (TextView) findViewById(R.id.tv_layout_spam_open_title);
        spamHideButton = (ImageButton) findViewById(R.id.ib_layout_spam_hide);
        spamDialogButton = (ImageButton) findViewById(R.id.ib_layout_spam_help);
        spamTitle.setOnClickListener(new BmsTogglePanelListener(this));
        spamHideButton.setOnClickListener(new BmsHidePanelListener(this));
        spamDialogButton.setOnClickListener(new BmsShowDialogListener(this));

        disturbIcon = (ImageView) findViewById(R.id.iv_layout_disturb_block_icon);
        disturbPanel = (RelativeLayout) findViewById(R.id.rl_layout_disturb_block_open);
        disturbTitle = (TextView) findViewById(R.id.tv_layout_disturb_block_title);
        disturbTitleAlt = (TextView) findViewById(R.id.tv_layout_disturb_block_open_title);
        spamHideButton = (ImageButton) findViewById(R.id.ib_layout_spam_hide);
        disturbTitle.setOnClickListener(new BmsToggleSecondPanelListener(this));
        ImageButton componentMarket = (ImageButton) findViewById(R.id.ib_layout_disturb_block_hide);
        componentMarket.setOnClickListener(new BmsHideSecondPanelListener(this));

        disturbTimePanel = (RelativeLayout) findViewById(R.id.rl_layout_private_mode_open);
        disturbTimeTitle = (TextView) findViewById(R.id.tv_layout_private_mode_title);
        disturbTimeTitleAlt = (TextView) findViewById(R.id.tv_layout_private_mode_open_title);
        disturbTimeHideButton = (ImageButton) findViewById(R.id.ib_layout_private_mode_hide);
        disturbTimeShowButton = (ImageButton) findViewById(R.id.ib_layout_private_mode_help);
        disturbTimeTitle.setOnClickListener(new BmsTogglePrivateFragmentListener(this));
        disturbTimeHideButton.setOnClickListener(new BmsHidePrivateFragmentListener(this));
        disturbTimeShowButton.setOnClickListener(new BmsShowConfirmListener(this));

        scanIcon = (ImageView) findViewById(R.id.iv_layout_cleaner_icon);
        cleanerNotifyLayout = (RelativeLayout) findViewById(R.id.rl_layout_cleaner_notify);
        cleanerPanel = (RelativeLayout) findViewById(R.id.rl_layout_cleaner_open);
        cleanerTitle = (TextView) findViewById(R.id.tv_layout_cleaner_title);
        cleanerTitleAlt = (TextView) findViewById(R.id.tv_layout_cleaner_open_title);
        cleanerMenuButton = (ImageButton) findViewById(R.id.ib_layout_cleaner_hide);
        cleanerTitle.setOnClickListener(new ToggleMainPanelListener(this));
        cleanerMenuButton.setOnClickListener(new ShowMainPanelListener(this));

        antiTheftIcon = (ImageView) findViewById(R.id.iv_layout_privacy_icon);
        antiTheftPanel = (RelativeLayout) findViewById(R.id.rl_layout_privacy_open);
        antiTheftTitle = (TextView) findViewById(R.id.tv_layout_privacy_title);
        antiTheftTitleAlt = (TextView) findViewById(R.id.tv_layout_privacy_open_title);
        antiTheftHideButton = (ImageButton) findViewById(R.id.ib_layout_privacy_hide);
        antiTheftTitle.setOnClickListener(new ToggleFragmentPanelListener(this));
        antiTheftHideButton.setOnClickListener(new HideFragmentPanelListener(this));

        antiVirusIcon = (ImageView) findViewById(R.id.iv_layout_backup_icon);
        antiVirusPanel = (RelativeLayout) findViewById(R.id.rl_layout_backup_open);
        antiVirusTitle = (TextView) findViewById(R.id.tv_layout_backup_title);
        antiVirusTitleAlt = (TextView) findViewById(R.id.tv_layout_backup_open_title);
        antiVirusHideButton = (ImageButton) findViewById(R.id.ib_layout_backup_hide);
        antiVirusShowButton = (ImageButton) findViewById(R.id.ib_layout_backup_help);
        antiVirusTitle.setOnClickListener(new ToggleHintPanelListener(this));
        antiVirusHideButton.setOnClickListener(new HideHintPanelListener(this));
        antiVirusShowButton.setOnClickListener(new ShowMessageListener(this));

        antiSpamIcon = (ImageView) findViewById(R.id.iv_layout_anti_theft_icon);
        antiSpamPanel = (RelativeLayout) findViewById(R.id.rl_layout_anti_theft_open);
        antiSpamTitle = (TextView) findViewById(R.id.tv_layout_anti_theft_title);
        antiSpamTitleAlt = (TextView) findViewById(R.id.tv_layout_anti_theft_open_title);
        antiSpamTitle.setOnClickListener(new TogglePasswordPanelListener(this));
        ImageButton antiSpamHideDialogButton = (ImageButton) findViewById(R.id.ib_layout_anti_theft_hide);
        antiSpamHideDialogButton.setOnClickListener(new HidePasswordPanelListener(this));
        ImageButton antiSpamShowdialogButton = (ImageButton) findViewById(R.id.ib_layout_anti_theft_help);
        antiSpamShowdialogButton.setOnClickListener(new PinCodeDialogListener(this));

        privateIcon = (ImageView) findViewById(R.id.iv_layout_private_content_icon);
        privatePanel = (RelativeLayout) findViewById(R.id.rl_layout_private_content_open);
        privateTitle = (TextView) findViewById(R.id.tv_layout_private_content_title);
        privateTitleAlt = (TextView) findViewById(R.id.tv_layout_private_content_open_title);
        privateTitle.setOnClickListener(new ToggleTrustedPhonePanelListener(this));
        ImageButton privateHideButton = (ImageButton) findViewById(R.id.ib_layout_private_content_hide);
        privateHideButton.setOnClickListener(new HideTrustedPhonePanelListener(this));

        licenseIcon = (ImageView) findViewById(2131231351);
        licensePanel = (RelativeLayout) findViewById(2131231822);
        licenseTitle = (TextView) findViewById(2131232162);
        licenseTitleAlt = (TextView) findViewById(2131232161);
        licenseHideButton = (ImageButton) findViewById(2131231268);
        licenseTitle.setOnClickListener(new TogglePhoneNumberPanelListener(this));
        licenseHideButton.setOnClickListener(new HidePhoneNumberPanelListener(this));

        advancedPanel = (RelativeLayout) findViewById(R.id.rl_layout_firewall_open);
        advancedTogglePanel = (RelativeLayout) findViewById(R.id.rl_layout_firewall_menu);
        advancedTitle = (TextView) findViewById(R.id.tv_layout_firewall_title);
        advancedTitleAlt = (TextView) findViewById(R.id.tv_layout_firewall_open_title);
        overlayHideButton = (ImageButton) findViewById(R.id.ib_layout_firewall_hide);
        firewallTabButton = (ImageButton) findViewById(R.id.ib_firewall);
        accessTabButton = (ImageButton) findViewById(R.id.ib_access);
        mainTabButton = (ImageButton) findViewById(R.id.ib_layout_firewall_back);
        // Outside cooperate mode, the firewall's access row is set to GONE, which removes it from
        // the layout rather than only hiding it.
        if (!prefs.isCooperateMode(false)) {
            findViewById(R.id.rl_layout_firewall_access).setVisibility(View.GONE);
        }
        advancedTitle.setOnClickListener(new ToggleOverlayListener(this));
        firewallTabButton.setOnClickListener(new ShowFirewallTabListener(this));
        accessTabButton.setOnClickListener(new ShowAccessTabListener(this));
        mainTabButton.setOnClickListener(new ShowMainTabListener(this));
        overlayHideButton.setOnClickListener(new HideOverlayListener(this));

        settingIcon = (ImageView) findViewById(R.id.iv_layout_setting_icon);
        settingPanel = (RelativeLayout) findViewById(R.id.rl_layout_setting_open);
        settingTitle = (TextView) findViewById(R.id.tv_layout_setting_title);
        settingTitleAlt = (TextView) findViewById(R.id.tv_layout_setting_open_title);
        settingHideButton = (ImageButton) findViewById(R.id.ib_layout_setting_hide);
        settingTitle.setOnClickListener(new ToggleSecondPhonePanelListener(this));
        settingHideButton.setOnClickListener(new HideSecondPhonePanelListener(this));

        // The footer strings are set here and again on every resume, so a locale change applied in
        // onResume is picked up.
        languagePanel = (RelativeLayout) findViewById(R.id.foot);
        languageOneText = (TextView) findViewById(R.id.foot_cont);
        languageTwoText = (TextView) findViewById(R.id.foot_title);
        languageNoteText = (TextView) findViewById(R.id.under_foot);
        languageOneText.setText(getString(R.string.foot_cont));
        languageTwoText.setText(getString(R.string.foot_title));
        languageNoteText.setText(getString(R.string.under_foot));
        if (advancedPanelState == 1) {
            languagePanel.setVisibility(View.VISIBLE);
        } else {
            languagePanel.setVisibility(View.GONE);
        }

        activationText = (TextView) findViewById(2131232201);
        activationTextAlt = (TextView) findViewById(2131232199);
        activationTextBottom = (TextView) findViewById(2131232200);
        // debugMode starts each creation as true. In onResume the version notice clears it, and
        // the location prompt and the report notice need it true and clear it too, so after one of
        // them fires the later ones wait for a future pass.
        BkavApplication.debugMode = true;
        // The default display's size in pixels is stored under the screen_default_display_metric
        // keys for other code to read.
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        prefs.putInt("screen_default_display_metric_height", displayMetrics.heightPixels);
        prefs.putInt("screen_default_display_metric_width", displayMetrics.widthPixels);
        // BmsUtils receives this activity to set up the homepage click handling.
        BmsUtils.setHomepageClickListener(this);
        // Panel fragments are attached only for a set-up account: phone number and password hash
        // saved, and number verification not marked failed. Otherwise panels stay empty until a
        // static init forwarder, the CAN_SHOW_BACKUP flag or the clean intent creates a fragment.
        if (prefs.getString("HavePhoneNumber", "")
                .length() > 0 && prefs.getString("MD5Pass", "")
                .length() > 0 && !prefs.getBoolean("verifyNumberFailure", false)) {
            initAntiVirusFragment();
            initCleanerFragment();
            initAntiSpamFragment();
            initDisturbBlockFragment();
            initPrivacyFragment();
            initBackupFragment();
            initAntiTheftFragment();
            initPrivateContentFragment();
            initLicenseFragment();
            initSettingFragment();
        }
    }

    /**
     * Reuses a fragment the FragmentManager already holds in the container, as after recreation,
     * and otherwise adds a new one under its tag. commit is asynchronous, so the field is set
     * before the fragment is attached. Any exception is swallowed and leaves the field as last
     * assigned.
     */
    private void initAntiVirusFragment() {
        try {
            virusFragment = (VirusScanFragment) getSupportFragmentManager().findFragmentById(R.id.fl_layout_scan);
            if (virusFragment == null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                virusFragment = new VirusScanFragment();
                transaction.add(R.id.fl_layout_scan, virusFragment, "fragment_anti_virus");
                transaction.setTransition(FragmentTransaction.TRANSIT_NONE).commit();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses replace rather than add, so anything already in the cleaner container is removed first.
     * The tag fragment_cleaner is the one onResume's clean path looks up.
     */
    private void initCleanerFragment() {
        try {
            cleanerFragment = (CleanerFragment) getSupportFragmentManager().findFragmentById(R.id.fl_layout_cleaner);
            if (cleanerFragment == null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                cleanerFragment = new CleanerFragment();
                transaction.replace(R.id.fl_layout_cleaner, cleanerFragment, "fragment_cleaner");
                transaction.setTransition(FragmentTransaction.TRANSIT_NONE).commit();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same lookup-or-add pattern as initAntiVirusFragment but with no try block, so an exception
     * here propagates to the caller, which is onCreate when called from there.
     */
    private void initAntiSpamFragment() {
        spamFragment = (SpamBlockFragment) getSupportFragmentManager().findFragmentById(R.id.fl_layout_spam);
        if (spamFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            spamFragment = new SpamBlockFragment();
            transaction.add(R.id.fl_layout_spam, spamFragment, "fragment_anti_spam");
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    private void initDisturbBlockFragment() {
        disturbFragment = (DisturbBlockFragment) getSupportFragmentManager().findFragmentById(R.id.fl_layout_disturb_block);
        if (disturbFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            disturbFragment = new DisturbBlockFragment();
            transaction.add(R.id.fl_layout_disturb_block, disturbFragment, "fragment_disturb_block");
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    private void initPrivacyFragment() {
        privacyFragment = (PrivacyFragment) getSupportFragmentManager().findFragmentById(R.id.fl_layout_privacy);
        if (privacyFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            privacyFragment = new PrivacyFragment();
            transaction.add(R.id.fl_layout_privacy, privacyFragment, "fragment_privacy");
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    private void initBackupFragment() {
        backupFragment = (BackupFragment) getSupportFragmentManager().findFragmentById(R.id.fl_layout_backup);
        if (backupFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            backupFragment = new BackupFragment();
            transaction.add(R.id.fl_layout_backup, backupFragment, "fragment_backup");
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    private void initAntiTheftFragment() {
        antiTheftFragment = (AntiTheftFragment) getSupportFragmentManager().findFragmentById(R.id.fl_layout_anti_theft);
        if (antiTheftFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            antiTheftFragment = new AntiTheftFragment();
            transaction.add(R.id.fl_layout_anti_theft, antiTheftFragment, "fragment_anti_theft");
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    private void initPrivateContentFragment() {
        privateContentFragment = (PrivateContentFragment) getSupportFragmentManager().findFragmentById(R.id.fl_layout_private_content);
        if (privateContentFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            privateContentFragment = new PrivateContentFragment();
            transaction.add(R.id.fl_layout_private_content, privateContentFragment, "fragment_private_content");
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    private void initLicenseFragment() {
        licenseFragment = (LicenseFragment) getSupportFragmentManager().findFragmentById(2131231196);
        if (licenseFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            licenseFragment = new LicenseFragment();
            transaction.add(2131231196, licenseFragment, "fragment_license");
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    private void initSettingFragment() {
        settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_layout_setting);
        if (settingsFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            settingsFragment = new SettingsFragment();
            transaction.add(R.id.fl_layout_setting, settingsFragment, "fragment_setting");
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Stops the listener before dropping the reference, so a later setupFingerprintLogin starts
     * without one running. With no listener it does nothing.
     */
    private void cancelFingerprintAuth() {
        if (null != fingerprintAuth) {
            fingerprintAuth.stopListening();
            fingerprintAuth = null;
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so everything here must tolerate repeats; one-shot
        // actions are guarded by preference flags or counters that are cleared or decremented when
        // they fire.
        super.onResume();
        // While the given package is installed, a help screen with a notice opens on every resume.
        if (BmsUtils.isPackageInstalled("com.braverex.bphone.bms", getApplicationContext())) {
            showHelp(getString(R.string.sercurity_thongbao_title), getString(R.string.notify_fo_installing_on_bphone));
        }
        // The locale is applied before every title is read again, so a language change made on
        // another screen shows on return. Both the collapsed and the open title of each panel are
        // set.
        BmsUtils.applyLanguageLocale(this);
        homeTitleAlt.setText(getString(R.string.anti_virus_title));
        homeTitle.setText(getString(R.string.anti_virus_title));
        spamTitle.setText(Html.fromHtml(getString(R.string.spam_title)));
        spamTitleAlt.setText(Html.fromHtml(getString(R.string.spam_title)));
        cleanerTitle.setText(getString(R.string.cleaner_title));
        cleanerTitleAlt.setText(getString(R.string.cleaner_title));
        antiVirusTitleAlt.setText(getString(R.string.backupdata_tit));
        antiVirusTitle.setText(getString(R.string.backupdata_tit));
        disturbTitleAlt.setText(getString(R.string.disturb_block_title));
        disturbTitle.setText(getString(R.string.disturb_block_title));
        disturbTimeTitle.setText(getString(R.string.privatemode_tit));
        disturbTimeTitleAlt.setText(getString(R.string.privatemode_tit));
        antiTheftTitle.setText(getString(R.string.privacy));
        antiTheftTitleAlt.setText(getString(R.string.privacy));
        advancedTitle.setText(getString(R.string.firewall_title));
        advancedTitleAlt.setText(getString(R.string.firewall_title));
        privateTitle.setText(getString(R.string.hide_private_content_title));
        privateTitleAlt.setText(getString(R.string.hide_private_content_title));
        antiSpamTitle.setText(getString(R.string.anti_theft));
        antiSpamTitleAlt.setText(getString(R.string.anti_theft));
        licenseTitle.setText(getString(2131624535));
        licenseTitleAlt.setText(getString(2131624535));
        settingTitle.setText(getString(R.string.settings));
        settingTitleAlt.setText(getString(R.string.settings));
        languageNoteText.setText(getString(R.string.under_foot));
        // language defaults to 1 when unset, which shows the footer.
        if (prefs.getInt("language", 1) == 1) {
            languageOneText.setText(getString(R.string.foot_cont));
            languageTwoText.setText(getString(R.string.foot_title));
            languageNoteText.setText(getString(R.string.under_foot));
            languagePanel.setVisibility(View.VISIBLE);
        } else {
            languagePanel.setVisibility(View.GONE);
        }
        // Onboarding chain, first match wins. Without the welcome flag a welcome screen opens, or
        // the alternate welcome class when that build flag is set, and none of the account checks
        // run.
        boolean welcome = prefs.getBoolean("welcome", false);
        if (!welcome) {
            Intent intent = new Intent(this, Welcome.class);
            boolean sonyWelcome = prefs.getBoolean("build_sony", Boolean.valueOf(false));
            if (sonyWelcome) {
                intent = new Intent(this, WelcomeSony.class);
            }
            startActivity(intent);
        } else {
            // With LOGIN_LATER set, every account check is skipped and notification 1412 is only
            // cancelled.
            boolean skipLogin = prefs.getBoolean("LOGIN_LATER", false);
            if (!skipLogin) {
                // A wrong cooperate version wipes cooperate mode, cooperate type, phone number and
                // password hash, and explains why in a help screen without redirecting. This
                // branch does not clear the flag itself.
                boolean crossVersionError = prefs.getBoolean("WRONG_COOPERATE_VERSION", Boolean.valueOf(false));
                if (crossVersionError) {
                    prefs.setCooperateMode(false);
                    prefs.setTypeCooperate(Boolean.valueOf(false));
                    prefs.putString("HavePhoneNumber", "");
                    prefs.putString("MD5Pass", "");
                    showHelp(getString(R.string.sercurity_thongbao_title), getString(R.string.wrong_cooperate_version));
                } else if (prefs.getString("HavePhoneNumber", "")
                        .length() == 0) {
                    Intent intent = new Intent(this, GetPhoneNumber.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Remaining order. An account conflict opens login. An account that is not
                    // cooperate type has its number cleared and re-entered. No password with
                    // xac_thuc_chua_co_pass set, SKIP_LOGIN unset, SKIP_LOGIN_COUNTER above 0
                    // (default 3) and a network opens login. No password without that flag opens
                    // the Account screen. Otherwise notification 1412 is cancelled.
                    boolean accountConflict = prefs.getBoolean("account conflict", false);
                    if (accountConflict) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                    } else if (!prefs.isTypeCooperate(Boolean.valueOf(true)) && prefs.getString("HavePhoneNumber", "")
                            .length() > 0) {
                        prefs.putString("HavePhoneNumber", "");
                        Intent intent = new Intent(this, GetPhoneNumber.class);
                        startActivity(intent);
                        finish();
                    } else if (prefs.getString("MD5Pass", "")
                            .length() == 0 && prefs.getBoolean("xac_thuc_chua_co_pass", false) && !prefs.getBoolean("SKIP_LOGIN", false) && prefs.getInt("SKIP_LOGIN_COUNTER", 3) > 0 && BmsUtils.isNetworkConnected(this)) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                    } else if (prefs.getString("MD5Pass", "")
                            .length() == 0 && !prefs.getBoolean("xac_thuc_chua_co_pass", false)) {
                        Intent intent = new Intent(this, Account.class);
                        startActivity(intent);
                    } else {
                        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                        mNotificationManager.cancel(1412);
                    }
                }
            } else {
                NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancel(1412);
            }
        }
        // Checked on every resume, so the protection service is restarted whenever it has stopped.
        ensureAutoProtectService();
        // The defaults lean towards showing the texts: a missing active key reads false and a
        // missing experied key reads true.
        boolean i1 = prefs.getBoolean("active", false);
        boolean i2 = prefs.getBoolean("experied", true);
        if (i1 && !i2 && !prefs.isCooperateMode(false)) {
            activationText.setVisibility(View.GONE);
            activationTextAlt.setVisibility(View.GONE);
            activationTextBottom.setVisibility(View.GONE);
        } else {
            activationText.setVisibility(View.VISIBLE);
            activationTextAlt.setVisibility(View.VISIBLE);
            activationTextBottom.setVisibility(View.VISIBLE);
        }
        // The update is fetched only when a new version is flagged and more than a week has passed
        // since ANCHOR_TIME_FOR_UPDATE: with the anchor 8 days back, 691200000 ms exceeds
        // 604800000 ms. With no anchor stored, the default is now, the difference is about 0 and
        // nothing is downloaded.
        boolean haveUpdatePackage = prefs.getBoolean("HAVE_NEW_VERSION", false);
        long currentTime = System.currentTimeMillis();
        long anchorTime = prefs.getLong("ANCHOR_TIME_FOR_UPDATE", System.currentTimeMillis());
        long i4 = currentTime - anchorTime;
        long i5 = 86400000 * 7;
        if (haveUpdatePackage && i4 > i5) {
            try {
                // The download starts only when the unknown-sources setting reads 1; a missing
                // setting is caught and printed.
                int unknownSource = Settings.Secure.getInt(getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS);
                if (unknownSource == 1) {
                    ApkDownloadTask downloadTask = new ApkDownloadTask(this);
                    String url = "https://download.example/security.apk";
                    downloadTask.execute(url);
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        }
        // While the scream flag stays set, StopScreamActivity opens on every resume.
        boolean screamStatus = prefs.getBoolean("scream", false);
        if (screamStatus) {
            Intent intent = new Intent(this, StopScreamActivity.class);
            startActivity(intent);
        }
        try {
            // getIntent keeps returning the intent that started this activity, so its extras are
            // seen on every resume; the preference flags below are cleared after use so that each
            // action happens once.
            Intent intent = getIntent();
            boolean logout = intent.getBooleanExtra("ACTION_RESET_LOGIN_FROM_NOTIFY", false);
            if (logout) {
                // LoginOk 0 is the state in which setupFingerprintLogin starts listening.
                prefs.putInt("LoginOk", 0);
            }
            // CAN_SHOW_BACKUP collapses all panels, makes sure BackupFragment exists, clears
            // itself and calls AutoProtect to show its login notification.
            boolean canShowBackup = prefs.getBoolean("CAN_SHOW_BACKUP", false);
            if (canShowBackup) {
                resetToHomeView();
                initBackupFragment();
                prefs.putBoolean("CAN_SHOW_BACKUP", false);
                AutoProtect.showLoginNotification(getApplicationContext());
            }
            try {
                boolean showClean = intent.getBooleanExtra("ACTION_SHOW_CLEAN", false);
                // Needs the launch extra, the CAN_SHOW_CLEAN flag and a password hash; the cleaner
                // panel is opened directly here instead of through its title listener.
                if (showClean && prefs.getBoolean("CAN_SHOW_CLEAN", false)
                        && prefs.getString("MD5Pass", "").length() > 0) {
                    cleanerPanel.setVisibility(View.VISIBLE);
                    scanIcon.setVisibility(View.INVISIBLE);
                    // Looked up by the same tag initCleanerFragment uses, so an existing instance
                    // is reused.
                    cleanerFragment = (CleanerFragment) getSupportFragmentManager().findFragmentByTag("fragment_cleaner");
                    if (cleanerFragment == null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        cleanerFragment = new CleanerFragment();
                        transaction.replace(R.id.fl_layout_cleaner, cleanerFragment, "fragment_cleaner");
                        transaction.setTransition(FragmentTransaction.TRANSIT_NONE).commit();
                    }

                    // A fragment committed just above is not attached yet, so startScan only runs
                    // on an instance that was already added; the flag is cleared in both cases.
                    if (cleanerFragment.isAdded() && cleanerFragment.getActivity() != null) {
                        cleanerFragment.startScan();
                    }
                    prefs.putBoolean("CAN_SHOW_CLEAN", false);
                }
            } catch (Exception e) {
            }
            try {
                String garbageSize = prefs.getString("SIZE_AUTO_CLEAN", "");
                boolean canShowAutoClean = getIntent().getBooleanExtra("ACTION_SHOW_AUTO_CLEAN", false);
                // Shown once per auto-clean run: SIZE_AUTO_CLEAN is emptied before the dialog,
                // which pairs this run's size with the lifetime total_cleaned read from Prefs.
                if (garbageSize != "" && garbageSize.length() > 0 && canShowAutoClean) {
                    prefs.putString("SIZE_AUTO_CLEAN", "");
                    String title = getString(R.string.cleaned) + ": " + garbageSize;
                    Prefs setting = Prefs.getInstance(getApplicationContext());
                    double totalClean = setting.getLong("total_cleaned");
                    String sizeCleaned = getString(R.string.finish_content) + ": " + DeviceUtils.formatSize(totalClean);
                    BmsUtils.showDialogWithTitle(this, title, sizeCleaned);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // size_data is the signature count copyDatabaseResource stores (0 when never stored).
        // Below 1000, once first-run setup has run, DelayedActionThread starts on each resume.
        long signatureCount = prefs.getLong("size_data", 0L);
        int isFirstRun = prefs.getInt("FirstRun", -1);
        if (signatureCount < 1000L && isFirstRun == 1) {
            DelayedActionThread actionThread = new DelayedActionThread(this);
            actionThread.start();
        }
        // without network the remaining start-up notices are skipped
        boolean skipNotices = false;
        if (!adEnabled) {
            final boolean successPhoneNumber = BmsUtils.isNetworkConnected(this);
            if (!successPhoneNumber) {
                BmsUtils.showNoNetworkDialog(this);
                skipNotices = true;
            } else {
                String havePhoneNumber = prefs.getString("HavePhoneNumber", "");
                if (!(havePhoneNumber.length() == 0)) {
                    // Every resume with a network and a number marks the account unsynced before
                    // FetchResultThread starts.
                    prefs.setAccountSynced(false);
                    FetchResultThread fetchResultThread = new FetchResultThread(this);
                    fetchResultThread.start();
                }
            }
        }
        if (!skipNotices) {
            prefs.putBoolean("show_notify", false);
            // count_invite drops by one per resume, and the invite notification runs only while it
            // is still positive afterwards: 3 becomes 2 and runs, 1 becomes 0 and does not.
            int countInvite = prefs.getInt("count_invite", 0);
            if (countInvite > 0) {
                prefs.putInt("count_invite", prefs.getInt("count_invite", 0) - 1);
            }
            countInvite = prefs.getInt("count_invite", 0);
            if (countInvite > 0) {
                InviteNotificationRunnable activeThread = new InviteNotificationRunnable(this);
                new Thread(activeThread).start();
            }
            // showSecurityNotify is not cleared here, so the dialog appears on every resume while
            // it stays true.
            boolean showSecurityNotify = prefs.getBoolean("showSecurityNotify", false);
            if (showSecurityNotify) {
                SecurityNotifyDialog notifyDialog = new SecurityNotifyDialog(this);
                notifyDialog.show();
            }
            // GPS being on only turns UseLockRemote on; nothing here turns it off when GPS is off.
            if (BmsUtils.isGpsEnabled(getApplicationContext())) {
                prefs.putBoolean("UseLockRemote", true);
            }
            int versionInt = prefs.getInt("FirstRun", -1);
            if (versionInt != -1) {
                String newVersion = getString(R.string.versionC);
                String prefsVersion = prefs.getString("Version", "0.0.0.0");
                int c2 = BmsUtils.compareVersions(newVersion, prefsVersion);
                if (c2 > 0) {
                    NetworkTimerProcesser.startBackgroundTask();
                    if (!prefs.getString("Version", "0.0.0.0")
                            .equals("0.0.0.0")) {
                        BkavApplication.debugMode = false;
                        ResetBkavFlagAfterDelay resetWaiting = new ResetBkavFlagAfterDelay(this);
                        new Thread(resetWaiting).start();
                        BmsUtils.showDialogWithTitleAndFlag(this, getString(R.string.new_feature_title), getString(R.string.NEW_FEATURE_CONTENT));
                        CallLogScanner.startUpdate(getApplicationContext());
                    }
                    // Resets the version-report state: reportVersion false, counter back to 3, and
                    // fresh update and install timestamps.
                    prefs.putString("Version", getString(R.string.versionC));
                    prefs.putBoolean("reportVersion", false);
                    prefs.putInt("report_version_counter", 3);
                    Date now = new Date();
                    prefs.putString("Last time update", BmsUtils.formatDate(now));
                    prefs.putLong("START_INSTALL_DATE_MILISECOND", System.currentTimeMillis());
                    String versionCode = prefs.getString("MD5Pass", "");
                    // With a password hash saved, an in-app broadcast asks for the push id to be
                    // registered; LocalBroadcastManager delivers it only to receivers inside this
                    // process.
                    if (versionCode.length() > 0) {
                        Intent intent = new Intent("com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID");
                        Bundle bundle = new Bundle();
                        intent.putExtras(bundle);
                        LocalBroadcastManager.getInstance(this)
                                .sendBroadcast(intent);
                    }
                }
            }
            // Written again outside the comparison, so the stored version matches the build after
            // every pass that reaches here, upgrade or not.
            prefs.putString("Version", getString(R.string.versionC));

            // GPS4 counts how many more times the location prompt may appear (default 1, so once).
            // The prompt also needs SDK above 13, GPS off and debugMode still true.
            int haveShowGeo = prefs.getInt("GPS4", 1);
            int sdk = Build.VERSION.SDK_INT;
            if (haveShowGeo > 0 && sdk > 13 && !BmsUtils.isGpsEnabled(getApplicationContext()) && BkavApplication.debugMode) {
                BkavApplication.debugMode = false;
                ResetBkavFlagRunnable resetWaiting = new ResetBkavFlagRunnable(this);
                Thread thread = new Thread(resetWaiting);
                thread.start();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.title));
                builder.setMessage(getString(R.string.use_location));
                OpenLocationSettingsListener saveListener = new OpenLocationSettingsListener(this);
                builder.setPositiveButton(getString(R.string.yes), saveListener);
                builder.setNegativeButton(getString(R.string.no), null);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                gpsDialog = builder.create();
                gpsDialog.show();
                // Decremented after showing, so with the default value the prompt appears only
                // once for as long as GPS4 keeps that count.
                prefs.putInt("GPS4", haveShowGeo - 1);
            }

            if (Build.VERSION.SDK_INT > 17) {
                // The report runs at most BLOCK_OTT_NOTIFY_COUNTDOWN times (default 3). It needs a
                // cooperate-type account, which here defaults to false unlike the account check
                // above, plus either SKIP_LOGIN_COUNTER at 0 or a password hash, and no earlier
                // notice in this pass that cleared debugMode.
                int showReportPhoneNumberError = prefs.getInt("BLOCK_OTT_NOTIFY_COUNTDOWN", 3);
                if (showReportPhoneNumberError > 0 && BkavApplication.debugMode && prefs.isTypeCooperate(Boolean.valueOf(false))
                        && (prefs.getInt("SKIP_LOGIN_COUNTER", 3) == 0 || prefs.getString("MD5Pass", "").length() > 0)) {
                    BkavApplication.debugMode = false;
                    ReportOttStatusRunnable reportOttStatusRunnable = new ReportOttStatusRunnable(this);
                    new Thread(reportOttStatusRunnable).start();
                    prefs.putInt("BLOCK_OTT_NOTIFY_COUNTDOWN", showReportPhoneNumberError - 1);
                }
            }

            // SKIP_LOGIN is cleared on every resume that reaches here, so the login redirect above
            // is held back for at most the one resume after it is set.
            prefs.putBoolean("SKIP_LOGIN", false);

            // The banner starts hidden and becomes visible only when every stored condition below
            // holds; any exception is swallowed.
            AdManager manager = new AdManager(getApplicationContext());
            RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.ad_banner);
            bannerLayout.setVisibility(View.GONE);
            ImageView bannerImageView = (ImageView) findViewById(R.id.ad_image);
            bannerImageView.setAdjustViewBounds(true);
            try {
                Context context = manager.context;
                AppPrefs preferences = AppPrefs.getInstance(context);
                int anotherBannerId = preferences.getInt("ad_banner_id", 0);
                if (anotherBannerId > 0) {
                    long anotherBannerStartDate = preferences.getLong("ad_banner_date_start", 0);
                    Date now = new Date();
                    long anotherDateNowMili = now.getTime();
                    // The start date must be in the past, and the end date runs one extra day:
                    // with ad_banner_date_end = E, the banner can show until E + 86400000 ms.
                    long minusStartBanner = anotherDateNowMili - anotherBannerStartDate;
                    if (minusStartBanner > 0) {
                        long anotherBannerEndTime = preferences.getLong("ad_banner_date_end", 0);
                        long milisecondsOfDay = 86400000;
                        long endOfDayTime = anotherBannerEndTime + milisecondsOfDay;
                        Date nowAgain = new Date();
                        long nowTimeAgain = nowAgain.getTime();
                        long timeLeft = endOfDayTime - nowTimeAgain;
                        if (timeLeft > 0) {
                            // Once ad_banner_is_clicked is true the banner stays hidden. Otherwise
                            // it also needs the image file to exist, and each display spends one
                            // unit of ad_banner_frequency (2 becomes 1), so the count is how many
                            // more showings remain.
                            boolean bannerClicked = preferences.getBoolean("ad_banner_is_clicked", false);
                            if (!bannerClicked) {
                                int bannerLeftShow = preferences.getInt("ad_banner_frequency", 0);
                                if (bannerLeftShow > 0) {
                                    String bannerFilePath = preferences.getString("ad_banner_image_path", "");
                                    File f = new File(bannerFilePath);
                                    boolean exists = f.exists();
                                    if (exists) {
                                        bannerLeftShow--;
                                        preferences.putInt("ad_banner_frequency", bannerLeftShow);
                                        bannerLayout.setVisibility(View.VISIBLE);
                                        Bitmap bitmap = BitmapFactory.decodeFile(bannerFilePath);
                                        bannerImageView.setImageBitmap(bitmap);
                                        bannerLayout.setOnClickListener(new BannerClickListener(manager, preferences));
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // Starts on every resume, including passes where the notices were skipped.
        MoveSafeBoxFilesRunnable moveSafeBoxFilesRunnable = new MoveSafeBoxFilesRunnable(this);
        new Thread(moveSafeBoxFilesRunnable).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // inBackground comes from the previous onStop; true collapses every panel.
        if (inBackground) {
            resetToHomeView();
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        // Skipped while SmsBackup.uploading is set. If this app is the current default SMS app, a
        // dialog with DefaultSmsIntentListener asks the user to set the default again; errors from
        // the lookup are ignored.
        if (sdkVersion > 20 && !SmsBackup.uploading) {
            try {
                String defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(getApplicationContext());
                if (defaultSmsApp != null && defaultSmsApp.equals(getApplication().getPackageName())) {
                    BmsUtils.showDialogWithListener(this, "", getString(R.string.re_set_default_sms), new DefaultSmsIntentListener(this));
                }
            } catch (Exception ignored) {
            }
        }
        // An account check thread starts on every onStart.
        Thread checkNotificationThread = new Thread(new AccountCheckRunnable(this));
        checkNotificationThread.start();
    }

    @Override
    protected void onStop() {
        // Looks only at the top running task. When its base activity is in this package, the user
        // is still inside the app; otherwise inBackground is set for the next onStart. An empty
        // task list leaves the flag unchanged.
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> task = manager.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo ti : task) {
            String baseActivity = ti.baseActivity.toString();
            String packageName = getApplicationInfo().packageName;
            if (baseActivity.contains(packageName)) {
                inBackground = false;
            } else {
                inBackground = true;
            }
        }
        // The location prompt is dismissed so that it is not left open while the activity is
        // stopped.
        if (gpsDialog != null) {
            boolean showing = gpsDialog.isShowing();
            if (showing) {
                gpsDialog.dismiss();
            }
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Each destruction resets LoginOk, so the next session starts in the state where
        // fingerprint login can be offered.
        prefs.putInt("LoginOk", 0);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in priority order. First step out of an anti-virus sub-screen: this
        // needs the main panel open, its menu hidden and the scan, schedule or technology layout
        // showing, and it brings back the menu and title and hides the back button.
        if (virusFragment != null && mainPanel.getVisibility() == View.VISIBLE
                && virusFragment.menuLayout.getVisibility() != View.VISIBLE
                && (virusFragment.scanButtonLayout.getVisibility() == View.VISIBLE
                || virusFragment.scheduleButtonLayout.getVisibility() == View.VISIBLE
                || virusFragment.technologyButtonLayout.getVisibility() == View.VISIBLE)) {
            virusFragment.technologyButtonLayout.setVisibility(View.GONE);
            virusFragment.scanButtonLayout.setVisibility(View.GONE);
            virusFragment.scheduleButtonLayout.setVisibility(View.GONE);
            virusFragment.menuLayout.setVisibility(View.VISIBLE);
            virusFragment.openTitleText.setText(getString(R.string.anti_virus_title));
            virusFragment.backButton.setVisibility(View.GONE);
            return;
        }
        // The clause requiring the menu layout visible is always false next to the != test before it,
        // so only the other four layouts can trigger this.
        if (spamFragment != null && spamPanel.getVisibility() == View.VISIBLE
                && spamFragment.spamMenuLayout.getVisibility() != View.VISIBLE
                && (spamFragment.spamMenuLayout.getVisibility() == View.VISIBLE
                || spamFragment.blacklistLayout.getVisibility() == View.VISIBLE
                || spamFragment.whitelistLayout.getVisibility() == View.VISIBLE
                || spamFragment.contentBlockLayout.getVisibility() == View.VISIBLE
                || spamFragment.timeBlockLayout.getVisibility() == View.VISIBLE)) {
            spamFragment.blacklistLayout.setVisibility(View.GONE);
            spamFragment.whitelistLayout.setVisibility(View.GONE);
            spamFragment.contentBlockLayout.setVisibility(View.GONE);
            spamFragment.timeBlockLayout.setVisibility(View.GONE);
            spamFragment.spamMenuLayout.setVisibility(View.VISIBLE);
            spamFragment.titleOpenTextView.setText(Html.fromHtml(getString(R.string.spam_title)));
            spamFragment.backButton.setVisibility(View.GONE);
            return;
        }
        // resetToMenu and closeSection return true when they handled the press; false falls
        // through to the checks below.
        if (backupFragment != null && antiVirusPanel.getVisibility() == View.VISIBLE
                && backupFragment.resetToMenu()) {
            return;
        }
        if (privateContentFragment != null && privatePanel.getVisibility() == View.VISIBLE
                && privateContentFragment.closeSection()) {
            return;
        }
        // The activity exits only when none of the twelve panels is open, and LoginOk is reset
        // first. Otherwise back collapses everything, and because every earlier check needs an
        // open panel, the next press exits.
        if (mainPanel.getVisibility() != View.VISIBLE
                && cleanerPanel.getVisibility() != View.VISIBLE
                && antiTheftPanel.getVisibility() != View.VISIBLE
                && privatePanel.getVisibility() != View.VISIBLE
                && antiSpamPanel.getVisibility() != View.VISIBLE
                && disturbPanel.getVisibility() != View.VISIBLE
                && disturbTimePanel.getVisibility() != View.VISIBLE
                && antiVirusPanel.getVisibility() != View.VISIBLE
                && settingPanel.getVisibility() != View.VISIBLE
                && spamPanel.getVisibility() != View.VISIBLE
                && licensePanel.getVisibility() != View.VISIBLE
                && advancedPanel.getVisibility() != View.VISIBLE) {
            prefs.putInt("LoginOk", 0);
            super.onBackPressed();
            return;
        }
        resetToHomeView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9191 returns from a screen that may ask to go back home; 1191 and 1192 return a contact
        // number picked for the trusted-phone dialog, which opens again with it filled in.
        if (requestCode == 9191 && resultCode == RESULT_OK
                && data != null) {
            int isDeny = data.getIntExtra("is_deny_goto_back", 0);
            if (isDeny == 1) {
                resetToHomeView();
            }
        } else if (requestCode == 1191 && resultCode == RESULT_OK
                && data != null) {
            String phoneNumber = data.getStringExtra("contact_add_phone_number");
            // Both picker results need settingsFragment, which exists only after its init has run;
            // a missing or empty number is ignored.
            if (settingsFragment != null && phoneNumber != null && phoneNumber.length() > 0) {
                settingsFragment.showAlert(phoneNumber);
            }
        } else if (requestCode == 1192 &&
                resultCode == RESULT_OK && data != null) {
            String phoneNumber = data.getStringExtra("contact_add_phone_number");
            if (settingsFragment != null && phoneNumber != null && phoneNumber.length() > 0) {
                settingsFragment.showStatus(phoneNumber);
            }
        }
    }

    /**
     * Hides the same twelve panels onBackPressed checks and shows all ten panel icons again. Only
     * the main, spam, backup, private-content and disturb titles are reset, because those are the
     * ones sub-screens change. Any fingerprint listener is stopped.
     */
    public final void resetToHomeView() {
        homeIcon.setVisibility(View.VISIBLE);
        homeTitle.setText(getString(R.string.anti_virus_title));
        mainPanel.setVisibility(View.GONE);
        spamPanel.setVisibility(View.GONE);
        menuIcon.setVisibility(View.VISIBLE);
        spamTitle.setText(Html.fromHtml(getString(R.string.spam_title)));
        cleanerPanel.setVisibility(View.GONE);
        scanIcon.setVisibility(View.VISIBLE);
        antiVirusPanel.setVisibility(View.GONE);
        antiVirusIcon.setVisibility(View.VISIBLE);
        antiVirusTitle.setText(getString(R.string.backupdata_tit));
        licensePanel.setVisibility(View.GONE);
        licenseIcon.setVisibility(View.VISIBLE);
        settingPanel.setVisibility(View.GONE);
        settingIcon.setVisibility(View.VISIBLE);
        antiTheftPanel.setVisibility(View.GONE);
        antiTheftIcon.setVisibility(View.VISIBLE);
        advancedPanel.setVisibility(View.GONE);
        disturbTimePanel.setVisibility(View.GONE);
        privatePanel.setVisibility(View.GONE);
        privateIcon.setVisibility(View.VISIBLE);
        privateTitle.setText(getString(R.string.hide_private_content_title));
        antiSpamPanel.setVisibility(View.GONE);
        antiSpamIcon.setVisibility(View.VISIBLE);
        disturbPanel.setVisibility(View.GONE);
        disturbIcon.setVisibility(View.VISIBLE);
        disturbTitle.setText(getString(R.string.disturb_block_title));
        cancelFingerprintAuth();
    }

    /**
     * getRunningServices with Integer.MAX_VALUE asks for every running service, and the loop
     * matches AutoProtect by class name. From API 26, startForegroundService is used, under which
     * the platform requires the service to enter the foreground soon after it starts.
     */
    private void ensureAutoProtectService() {
        boolean checkProtectService = false;
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServices) {
            if (runningServiceInfo.service.getClassName().equals("com.braverex.core.AutoProtect")) {
                checkProtectService = true;
                break;
            }
        }

        if (!checkProtectService) {
            Intent intent = new Intent(this, AutoProtect.class);
            if (Build.VERSION.SDK_INT < 26) {
                startService(intent);
            } else {
                startForegroundService(intent);
            }
        }
    }

    /**
     * Copies the bundled signature database to the app's private files in 500000-byte chunks,
     * overwriting any earlier copy. It then stores the signature count in size_data for onResume's
     * below-1000 check. Any exception is printed and skips the remaining steps, leaving
     * changedatalocation unset.
     */
    public final void copyDatabaseResource() {
        try {
            InputStream ins = getResources().openRawResource(R.raw.bmbsvrdb);
            try {
                FileOutputStream fos = openFileOutput("bmbsvrdb", Context.MODE_PRIVATE);
                try {
                    int size = 500000;
                    byte[] buffer = new byte[size];
                    int length;
                    // read returns -1 at end of stream, and the > 0 test ends the loop there. Both
                    // streams are closed whether or not the copy succeeds.
                    while ((length = ins.read(buffer)) > 0) {
                        fos.write(buffer, 0, length);
                    }
                } finally {
                    fos.close();
                }
            } finally {
                ins.close();
            }
            DatabaseAdapter dbAdapter = new DatabaseAdapter(getApplicationContext());
            dbAdapter.openInFilesDir(getApplicationContext());
            long signatureSize = dbAdapter.countVirusSignatures();
            prefs.putLong("size_data", signatureSize);
            int virusRecord = 1;
            // Writing 1 marks the relocation as done, which stops onCreate from starting
            // BmsLoadThread again.
            prefs.putInt("changedatalocation", virusRecord);
            dbAdapter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prompts for a phone number with OK and verify-later buttons; LoginLaterListener receives the
     * confirm callback.
     */
    private void showPhoneNumberDialog() {
        AlertDialogBuilder phoneNumberDialog = new AlertDialogBuilder(this, getString(R.string.enter_phonenumber_remind),
                (byte) 0);
        phoneNumberDialog.setButtonTexts(
                getString(R.string.ok),
                getString(R.string.verify_later));
        phoneNumberDialog.confirmCallback = new LoginLaterListener(this);
        phoneNumberDialog.show();
    }

    /**
     * Starting from the application context rather than this activity requires
     * FLAG_ACTIVITY_NEW_TASK. The title and content travel as extras under the bms.main.help keys.
     */
    private void showHelp(String title, String content) {
        Intent intent = new Intent(this, HelpActivity.class);
        intent.putExtra("bms.main.help_content", content);
        intent.putExtra("bms.main.help_title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    /**
     * Returns true only for a usable account. With no phone number it shows the number prompt and
     * returns false. With a number but no password hash and xac_thuc_chua_co_pass set, it shows a
     * login prompt through LoginActivityLauncher and returns false. A number with no password and
     * that flag unset still returns true.
     */
    public static boolean checkAccountReady(BMSActivity activity) {
        boolean success = false;
        if (activity.prefs.getString("HavePhoneNumber", "")
                .isEmpty()) {
            activity.showPhoneNumberDialog();
        } else if (activity.prefs.getString("MD5Pass", "")
                .length() == 0 && activity.prefs.getBoolean("xac_thuc_chua_co_pass", false)) {
            AlertDialogBuilder loginAlert = new AlertDialogBuilder(activity, activity.getString(R.string.enter_pass_login_remind),
                    (byte) 0);
            loginAlert.setButtonTexts(activity.getString(R.string.ok),
                    activity.getString(R.string.verify_later));
            loginAlert.confirmCallback = new LoginActivityLauncher(activity);
            loginAlert.show();
        } else {
            success = true;
        }
        return success;
    }

    /**
     * Offers fingerprint login in place of typing a password. It needs API 23, a saved password
     * hash, LoginOk not 1 (a missing value counts as 1) and fingerprint hardware. Flag 1 reveals
     * the anti-theft icon and flag 2 the private-content icon; any other value listens without an
     * icon. The hint is cleared even when nothing else happens.
     */
    public static void setupFingerprintLogin(BMSActivity activity, int flag, EditText editText) {
        if (editText != null) {
            editText.setHint("");
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.prefs.getString("MD5Pass", "")
                    .length() > 0 && activity.prefs.getInt("LoginOk", 1) != 1) {
                FingerprintManager fp = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
                if (fp != null && fp.isHardwareDetected()) {
                    FingerprintAuthImpl impl = new FingerprintAuthImpl(fp);
                    LoginCallback loginCallback = new LoginCallback(activity, flag, editText);
                    // Stored on the activity so cancelFingerprintAuth can stop it later; when
                    // isAvailable is false it stays stored but is not listening.
                    activity.fingerprintAuth = impl.create(activity, loginCallback);
                    if (activity.fingerprintAuth != null && activity.fingerprintAuth.isAvailable()) {
                        activity.fingerprintAuth.startListening();
                        if (flag == 1) {
                            ImageView ok = (ImageView) activity.findViewById(R.id.iv_layout_anti_theft_fingerprint);
                            ok.setVisibility(View.VISIBLE);
                        } else if (flag == 2) {
                            ImageView ok = (ImageView) activity.findViewById(R.id.iv_layout_private_content_fingerprint);
                            ok.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a yes/no dialog whose message places BmsUtils.imeiCache between two strings, with
     * RateDialogClickListener on yes. It then posts an ongoing notification that opens the market
     * details link for this package.
     */
    public static void showRateDialog(BMSActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.title));
        String content = activity.getString(R.string.newVersion1) + BmsUtils.imeiCache
                + activity.getString(R.string.newVersion2);
        builder.setMessage(content);
        RateDialogClickListener rateListener = new RateDialogClickListener(activity);
        builder.setPositiveButton(activity.getString(R.string.yes), rateListener);
        builder.setNegativeButton(activity.getString(R.string.no), null);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();

        Notification noti = new Notification();
        RemoteViews remoteView;
        // SDK levels up to 13 use the older notification layout.
        if (Build.VERSION.SDK_INT > 13) {
            remoteView = new RemoteViews(activity.getPackageName(), R.layout.notify);
        } else {
            remoteView = new RemoteViews(activity.getPackageName(), R.layout.notify_old_version);
        }

        remoteView.setImageViewResource(R.id.imagenotify, R.drawable.icon_bms_notify);
        remoteView.setTextViewText(R.id.textnotify,
                activity.getString(R.string.version));
        remoteView.setTextViewText(R.id.texttitnotify, activity.getString(R.string.title));

        noti.contentView = remoteView;
        Intent gotoMarket = new Intent(Intent.ACTION_VIEW);
        gotoMarket.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
        PendingIntent pintent = PendingIntent.getActivity(activity.getApplicationContext(), 0, gotoMarket, 0);
        noti.contentIntent = pintent;
        noti.icon = R.drawable.favicon;
        // FLAG_ONGOING_EVENT keeps the notification from being swiped away, and from API 16
        // PRIORITY_MIN lowers its rank.
        noti.flags = Notification.FLAG_ONGOING_EVENT;
        if (Build.VERSION.SDK_INT >= 16) {
            noti.priority = Notification.PRIORITY_MIN;
        }
        NotificationManager notificationMgr = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // With the fixed id 1411, a repeated call replaces the earlier notification instead of
        // adding a second one.
        int KEY_BMS = 1411;
        notificationMgr.notify(KEY_BMS, noti);
    }
}
