/*
 * Shows the safe box settings from a preference XML inside a custom layout with a banner. onCreate
 * loads the XML first, then looks up each preference and attaches click handlers that copy
 * checkbox states into AppPrefs or open other screens. onResume re-registers the shared-preference
 * listener and rebuilds state that other screens may have changed: the lock type summary, whether
 * the pattern and fingerprint rows are shown, and the screen-off lock handler. A ringtone click
 * sets a one-shot flag that lets the next onResume skip the login check.
 */
package com.braverex.safebox.setting;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.hardware.fingerprint.FingerprintManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.ArrayIds;
import unnamed.BmsUtils;
import unnamed.BmsUtils;
import unnamed.DrawableIds4;
import unnamed.AppPrefs;
import unnamed.ResourceIds8;
import unnamed.ViewIds5;

public class SafeBoxSettingActivity extends PreferenceActivity implements OnSharedPreferenceChangeListener {

    Preference mPreferenceTypeLock;
    /**
     * Request code matched in onActivityResult when returning from the usage access settings.
     */
    public static final int REQUEST_CODE_USAGE_ACCESS = 2211;
    private String KEY_RING_TONE;
    Context mContext;
    /**
     * AppPrefs is the store that every handler here reads and writes by preference key.
     */
    AppPrefs mPreference;
    CheckBoxPreferenceClass mPreferencePatternVisible;
    CheckBoxPreferenceClass mPreferenceFingerprint;
    Preference mPreferenceFingerprintSetup;
    Preference mPreferenceLockTime;
    CheckBoxPreferenceClass mPreferenceLockChatMini;
    RingtonePreferenceClass mPreferenceRingtone;
    public static final int KEY_LOCK_APP_SCREEN_OFF = 999;
    ArrayList<Integer> mListIconTypeLock;
    /**
     * Set by the ringtone row's click and cleared at the end of every onResume, so it skips the
     * login check for exactly one resume.
     */
    boolean isRingtoneClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mPreference = AppPrefs.getInstance(this);
        // Cached once because updatePreference compares every changed key against it.
        KEY_RING_TONE = this.getString(ResourceIds8.KEY_RING_TONE);
        // initView must run first: it inflates the preference XML that the later findPreference
        // calls depend on.
        initView();
        initPreference();
        initPreferenceLockType();
        initPreferenceLockTime();
    }

    private void initView() {
        addPreferencesFromResource(R.xml.preference_setting);
        setContentView(R.layout.activity_safe_box_settings);

        TextView title = (TextView) findViewById(ViewIds5.tv_banner_bms_notice_title);
        title.setText(getString(ResourceIds8.setting_title));

        ImageView titleBg = (ImageView) findViewById(ViewIds5.iv_banner_bms_notice_bg_title);
        titleBg.setBackgroundResource(DrawableIds4.bg_safe_box_setting_title);

        ImageButton backButton = (ImageButton) findViewById(ViewIds5.ib_banner_bms_notice_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initPreference() {
        mPreferenceTypeLock = findPreference(getString(ResourceIds8.key_preference_lock_type));

        // findPreference works only after initView has loaded the XML, and these casts require the
        // rows to be CheckBoxPreferenceClass instances.
        mPreferencePatternVisible = (CheckBoxPreferenceClass) findPreference(getString(ResourceIds8.key_setting_make_pattern_visible));
        // Defaults differ by row: pattern visibility and fingerprint default to on, and the
        // chat-mini toggle defaults to off.
        mPreferencePatternVisible
                .setChecked(mPreference.getBoolean(mPreferencePatternVisible.getKey(), true));
        mPreferencePatternVisible.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Each checkbox handler copies its new checked state into AppPrefs under the
                // preference's own key. Returning false lets the default click handling go on.
                if (preference != null) {
                    mPreference.putBoolean2(preference.getKey(), ((CheckBoxPreference) preference).isChecked());
                }
                return false;
            }
        });

        mPreferenceFingerprint =
        		(CheckBoxPreferenceClass) findPreference(getString(ResourceIds8.key_setting_fingerprint));
        mPreferenceFingerprint
                .setChecked(mPreference.getBoolean(mPreferenceFingerprint.getKey(), true));
        mPreferenceFingerprint.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (preference != null) {
                    mPreference.putBoolean2(preference.getKey(), ((CheckBoxPreference) preference).isChecked());
                }
                return false;
            }
        });

        mPreferenceFingerprintSetup = findPreference(getString(ResourceIds8.key_setting_fingerprint_setup));
        mPreferenceFingerprintSetup.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Opens the system security settings, where fingerprints are enrolled; returning
                // false lets the default click handling continue.
                startActivity(new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS));
                return false;
            }
        });

        mPreferenceLockTime = findPreference(getString(ResourceIds8.key_setting_lock_app_time));
        mPreferenceLockChatMini = (CheckBoxPreferenceClass) findPreference(getString(ResourceIds8.key_setting_lock_chat_mini));
        mPreferenceLockChatMini
                .setChecked(mPreference.getBoolean(mPreferenceLockChatMini.getKey(), false));
        mPreferenceLockChatMini.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (preference != null) {
                    mPreference.putBoolean2(preference.getKey(), ((CheckBoxPreference) preference).isChecked());
                    // Turning chat-mini on starts NotificationChatMiniService; turning it off
                    // cancels the notification with id 0.
                    if (((CheckBoxPreference) preference).isChecked()) {
                        startService(new Intent(getApplicationContext(), NotificationChatMiniService.class));
                    } else {
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Activity.NOTIFICATION_SERVICE);
                        notificationManager.cancel(0);
                    }
                }
                return false;
            }
        });

        Preference mPreferenceNotificationHeader =
        		findPreference(getString(ResourceIds8.KEY_PREFERENCE_NOTIFY_HEADER));
        mPreferenceNotificationHeader.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (preference != null) {
                    Intent intent = new Intent();
                    String packageName = getPackageName();

                    // API 21 and later open the app's notification settings through the package
                    // extra; API 19 and 20 open the app details page through a package: URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", packageName, null);
                        intent.setData(uri);
                    }

                    startActivity(intent);
                }
                return false;
            }
        });
        mPreferenceRingtone = (RingtonePreferenceClass) findPreference(getString(ResourceIds8.KEY_RING_TONE));
        mPreferenceRingtone.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                isRingtoneClick = true;
                // LoginOk is stored as 1 and the flag is set so that, when this activity resumes
                // after the ringtone row, onResume writes LoginOk again instead of calling
                // finishIfNotLoggedIn.
                AppPrefs.getInstance(mContext).putInt("LoginOk", 1);
                return false;
            }
        });
    }

    private void initPreferenceLockType() {
        mPreferenceTypeLock.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Lock type and lock time are edited on their own screens.
                startActivity(new Intent(SafeBoxSettingActivity.this,
                        SafeBoxSettingLockTypeActivity.class));
                return false;
            }
        });
    }

    private void initPreferenceLockTime() {
        // The summary shows the stored lock time, or the first entry of lock_time_array when none
        // is stored; it is set only here in onCreate.
        String lockTime = mPreference.getString(mPreferenceLockTime.getKey(),
                getResources().getStringArray(ArrayIds.lock_time_array)[0]);
        mPreferenceLockTime.setSummary(lockTime);

        mPreferenceLockTime.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                startActivity(new Intent(SafeBoxSettingActivity.this, SafeBoxSettingLockTimeActivity.class));
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Registration pairs with the unregister in onPause, so changes are handled only while
            // the screen is in front. An exception here or in the ringtone summary is printed, and
            // the rest of onResume still runs.
            getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
            updatePreference(KEY_RING_TONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Refreshed on each resume so a choice made in SafeBoxSettingLockTypeActivity shows when
        // returning.
        if (mPreferenceTypeLock != null) {
            mPreferenceTypeLock.setSummary(getStringLockType());
        }
        // These run on each resume because the lock type and the enrolled fingerprints can change
        // while the screen is away.
        initPreferencePatternVisible();
        initPreferenceFingerprint();
        initPreferenceLockWhenScreenOff();

        // Without a pending ringtone click the login check may close the screen; after one,
        // LoginOk is set again instead.
        if(!isRingtoneClick) {
            BmsUtils.finishIfNotLoggedIn(this);
        } else {
            AppPrefs.getInstance(getApplicationContext()).putInt("LoginOk", 1);
        }
        isRingtoneClick = false;
    }

    /**
     * The pattern visibility row exists only for the Pattern lock type; for PIN, Password or an
     * unset type, its stored value is reset to true and the row is removed from the app lock
     * category.
     */
    final void initPreferencePatternVisible() {

        if (mPreferencePatternVisible != null) {
            PreferenceCategory categoryApp = (PreferenceCategory) findPreference(getString(ResourceIds8.key_categoty_app_lock));

            // Uses the same key and empty default as getStringLockType, so both treat an unset
            // type the same way.
            String typeLock = mPreference.getString(getString(ResourceIds8.key_preference_lock_type), "");
            if (typeLock.equals("Pattern")) {
                categoryApp.addPreference(mPreferencePatternVisible);
            } else {
                mPreference.putBoolean2(mPreferencePatternVisible.getKey(), true);
                categoryApp.removePreference(mPreferencePatternVisible);
            }
        }
    }

    private void initPreferenceFingerprint() {
        // The try catches NoClassDefFoundError, which the FingerprintManager reference can raise
        // where that class is missing.
        try {
            PreferenceCategory categoryApp = (PreferenceCategory) findPreference(getString(ResourceIds8.key_categoty_app_lock));

            if (categoryApp == null && mPreferenceFingerprint == null && mPreferenceFingerprintSetup == null) {
                return;
            }
            // The toggle starts disabled and is enabled only on API 23 or later with fingerprint
            // hardware detected.
            mPreferenceFingerprint.setEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                FingerprintManager fingerprintManager =
                        (FingerprintManager) getSystemService(Activity.FINGERPRINT_SERVICE);
                if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {

                    mPreferenceFingerprint.setEnabled(true);
                    // With enrolled fingerprints the toggle is shown and the setup row hidden.
                    // With none, the stored value is reset to true, the toggle is hidden, and the
                    // setup row, which opens security settings, is shown.
                    if (fingerprintManager.hasEnrolledFingerprints()) {
                        categoryApp.addPreference(mPreferenceFingerprint);
                        categoryApp.removePreference(mPreferenceFingerprintSetup);
                    } else {
                        mPreference.putBoolean2(mPreferenceFingerprint.getKey(), true);
                        categoryApp.removePreference(mPreferenceFingerprint);
                        categoryApp.addPreference(mPreferenceFingerprintSetup);
                    }
                } else {
                    // Without hardware the toggle stays visible but disabled, with a not-supported
                    // summary.
                    categoryApp.addPreference(mPreferenceFingerprint);
                    categoryApp.removePreference(mPreferenceFingerprintSetup);
                    mPreferenceFingerprint
                            .setSummary(getString(ResourceIds8.setting_fingerprint_not_support));
                }
            } else {
                categoryApp.addPreference(mPreferenceFingerprint);
                categoryApp.removePreference(mPreferenceFingerprintSetup);
                mPreferenceFingerprint
                        .setSummary(getString(ResourceIds8.setting_fingerprint_not_support));
            }
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        }
    }

    private void initPreferenceLockWhenScreenOff() {
    	// The handler is set again on every resume, replacing the previous one.
    	final CheckBoxPreferenceClass cbpc = (CheckBoxPreferenceClass) findPreference(getString(ResourceIds8.KEY_LOCK_WHEN_SCREEN_OFF));
    	cbpc.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				
				if (preference != null) {
					// The checkbox has already toggled when this runs, so isChecked is the new
					// state. Checking it with usage stats permission keeps it on; without
					// permission the usage access settings open, and onActivityResult later sets
					// the box from the permission actually held.
					if (cbpc.isChecked()) {
						if (BmsUtils.hasUsageStatsPermission(mContext)) {
							cbpc.setChecked(true);
						} else {
							Intent intent = new Intent(
									Settings.ACTION_USAGE_ACCESS_SETTINGS);
							startActivityForResult(intent, REQUEST_CODE_USAGE_ACCESS);
							new Handler().postDelayed(new Runnable() {
								
								@Override
								public void run() {
								}
							}, 600);
						}
					} else {
						cbpc.setChecked(false);
					}
					// The state at click time is saved to AppPrefs under the checkbox's key.
					mPreference.putBoolean2(cbpc.getKey(),
							cbpc.isChecked());
				}
				return false;
			}
		});
    }
    private String getStringLockType() {
        String type = mPreference.getString(getString(ResourceIds8.key_preference_lock_type), "");
        // Unknown or empty stored values fall back to the password label, the same as Password.
        switch (type) {
            case "Pattern":
                return getString(ResourceIds8.lock_type_pattern);

            case "PIN":
                return getString(ResourceIds8.lock_type_pin);

            case "Password":
                return getString(ResourceIds8.lock_type_password);

            default:
                return getString(ResourceIds8.lock_type_password);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_USAGE_ACCESS) {
            CheckBoxPreference checkBoxPreference = (CheckBoxPreference) findPreference(getString(ResourceIds8.KEY_LOCK_WHEN_SCREEN_OFF));
            // The checkbox follows the permission actually held, so denying access in settings
            // leaves it unchecked.
            if (BmsUtils.hasUsageStatsPermission(mContext)){
                checkBoxPreference.setChecked(true);
            } else {
                checkBoxPreference.setChecked(false);
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Called for any key written to the preference screen's shared preferences while the listener
     * is registered.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        updatePreference(key);
    }

    private void updatePreference(String key) {
        // Only the ringtone key updates anything; every other key is ignored.
        if (key.equals(KEY_RING_TONE)) {
            String uriString = mPreference.getString(KEY_RING_TONE,
                    getString(ResourceIds8.setting_summary_default));

            Uri ringtoneUri = Uri.parse(uriString);
            Ringtone ringtone = RingtoneManager.getRingtone(mContext, ringtoneUri);
            String ringtoneName = ringtone.getTitle(mContext);

            Preference preference = findPreference(KEY_RING_TONE);
            if (preference instanceof RingtonePreferenceClass) {
                // A stored value that is empty or equal to the default-summary string shows the
                // default summary; any other URI shows that ringtone's title, so a chosen sound
                // shows its name.
                if (uriString == null || uriString.equals("")
                        || uriString.equals(getString(ResourceIds8.setting_summary_default))) {
                    preference.setSummary(ResourceIds8.setting_summary_default);
                } else {
                    preference.setSummary(ringtoneName);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        BmsUtils.setPendingCount(1);
        super.onBackPressed();
    }

	@Override
	protected void onStop() {
		// When started with isNeedFinish true, the screen closes itself once it is no longer
		// visible.
		if(getIntent().getBooleanExtra("isNeedFinish", false)) {
			finish();
		}
		super.onStop();
	}
}
