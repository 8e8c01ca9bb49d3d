/*
 * Shows the notification settings screen from a preference XML resource, under a shared banner.
 * The banner back button and the back key both end in finish, which always opens
 * SafeBoxSettingActivity without animation. onCreate must run first, because it reads every
 * preference key from string resources into the fields the other methods compare against. While
 * the screen is resumed it listens to the screen's shared preferences. Both onResume and each
 * change re-run updatePreference for the same four keys, which refreshes summaries, click handlers
 * and the dependent sound and vibrate checkboxes.
 */
package com.braverex.safebox.setting;

import com.braverex.mobile.bms.batman.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.BmsUtils;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.AppPrefs;
import unnamed.PreferenceResources;
import unnamed.StringIds;

public class SettingNotifyActivity extends PreferenceActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    
    /**
     * The preference keys come from string resources in onCreate, so they stay null until then,
     * and updatePreference compares against these values.
     */
    String KEY_TITLE_NOTIFY_TEXT;
    private String KEY_NOTIFY_TEXT,
            KEY_CHECK_NOTIFY, KEY_CHECK_SOUND,
            KEY_CHECK_VIBRATE, KEY_NOTIFY_CHANGEICON;
    AppPrefs myPreference;

    ArrayList<Integer> mListIcon;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(PreferenceResources.preference_setting_notify);

        // The preferences are added before the content view is set, so this layout must hold the
        // list the preference screen is drawn into, besides the banner views looked up below.
        setContentView(LayoutIds.activity_safe_box_settings);

        TextView tvTitle = (TextView) findViewById(R.id.tv_banner_bms_notice_title);
        tvTitle.setText(this.getString(R.string.setting_title));
        
        ImageView imgBackground = (ImageView) findViewById(R.id.iv_banner_bms_notice_bg_title);
        imgBackground.setBackgroundResource(R.drawable.bg_safe_box_setting_title);

        ImageButton ibBack = (ImageButton) findViewById(R.id.ib_banner_bms_notice_back);
        ibBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Supplies the stored values that updatePreference reads for summaries and for the notify
        // flag.
        myPreference = AppPrefs.getInstance(this);
        
        KEY_TITLE_NOTIFY_TEXT = getString(R.string.KEY_TITLE_NOTIFY_TEXT);
        KEY_NOTIFY_TEXT = this
                .getString(R.string.KEY_NOTIFY_TEXT);
        KEY_CHECK_NOTIFY = this
                .getString(R.string.KEY_CHECK_NOTIFY);
        KEY_CHECK_SOUND = this
                .getString(R.string.KEY_CHECK_SOUND);
        KEY_CHECK_VIBRATE = this
                .getString(R.string.KEY_CHECK_VIBRATE);
        KEY_NOTIFY_CHANGEICON = this
                .getString(R.string.KEY_PREFERENCE_NOTIFY_CHANGEICON);
        
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registration is paired with unregistration in onPause, so changes are handled only while
        // the screen is in the foreground.
        getPreferenceScreen().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
        
        updatePreference(KEY_TITLE_NOTIFY_TEXT);
        updatePreference(KEY_NOTIFY_TEXT);
        updatePreference(KEY_CHECK_NOTIFY);
        updatePreference(KEY_NOTIFY_CHANGEICON);

        // The login check runs on every resume, after the summaries have been refreshed.
        BmsUtils.finishIfNotLoggedIn(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back skips the default handling and goes through finish, so it also opens
        // SafeBoxSettingActivity.
        finish();
    }

    @Override
    public void finish() {
        super.finish();

        // Every finish starts the settings activity. overridePendingTransition(0, 0) turns off
        // both the exit and the enter animation.
        Intent intent = new Intent(getApplicationContext(),
                SafeBoxSettingActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @SuppressWarnings("deprecation")
    private void updatePreference(String key) {
        Preference pre;

        // Each branch handles one key and returns. A key that matches none of them changes
        // nothing.
        if (key.equals(KEY_NOTIFY_CHANGEICON)) {
            pre = findPreference(key);
            // The listener returns true, which marks each click on this preference as handled.
            pre.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {

                    return true;
                }
            });
            return;
        }

        if (key.equals(KEY_TITLE_NOTIFY_TEXT)) {
            pre = findPreference(KEY_TITLE_NOTIFY_TEXT);
            // If no value is stored, the default argument is used. Together with the "default"
            // check, that case shows the default summary resource; any other stored text is shown
            // as is.
            String textCallChange = myPreference.getString(
                    KEY_TITLE_NOTIFY_TEXT, "");
            if (textCallChange == null || textCallChange.equals("")
                    || textCallChange.equals("default")) {
                pre.setSummary(R.string.setting_title_default_text_notify);
            } else {
                pre.setSummary(textCallChange);

            }
            pre.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    return true;
                }
            });
            return;
        }

        if (key.equals(KEY_CHECK_NOTIFY)) {
            // An unset value counts as true, so the checkboxes are cleared only after
            // notifications were turned off. The instanceof checks also skip a missing preference,
            // since findPreference returns null for one.
            if (!myPreference.getBoolean(KEY_CHECK_NOTIFY,
                    true)) {
                pre = findPreference(KEY_CHECK_SOUND);
                if (pre instanceof CheckBoxPreferenceClass) {
                    ((CheckBoxPreferenceClass) pre).setChecked(false);
                }

                pre = findPreference(KEY_CHECK_VIBRATE);
                if (pre instanceof CheckBoxPreferenceClass) {
                    ((CheckBoxPreferenceClass) pre).setChecked(false);
                }
            }
            return;
        }
    }

    /*
     * (non-Javadoc)
     * @see android.content.SharedPreferences.OnSharedPreferenceChangeListener#
     * onSharedPreferenceChanged(android.content.SharedPreferences,
     * java.lang.String)
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
            String key) {

        // The changed key is ignored. Every change refreshes all four keys, so turning the notify
        // checkbox off clears sound and vibrate at once.
        updatePreference(KEY_TITLE_NOTIFY_TEXT);
        updatePreference(KEY_NOTIFY_TEXT);
        updatePreference(KEY_CHECK_NOTIFY);
        updatePreference(KEY_NOTIFY_CHANGEICON);

    }

}
