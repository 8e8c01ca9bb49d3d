/*
 * Hosts the usage-access preference screen in UsageAccessActiveActivity and, after layout, posts
 * UsageAccessActiveLayoutRunnable, which measures the view and opens the settings screen. Its
 * activity reference comes from the constructor or from onAttach.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.support.annotation.Nullable;
import android.view.View;

import com.braverex.support.tooltip.usageaccess.UsageAccessActiveActivity;

/**
 * ValidFragment is suppressed because of the one-argument constructor; when the system recreates
 * the fragment it uses the empty constructor, and onAttach then supplies the activity.
 */
@SuppressLint("ValidFragment")
public final class UsageAccessActivePreferenceFragment extends PreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * This stays null after the no-argument constructor until onAttach sees a
     * UsageAccessActiveActivity.
     */
    UsageAccessActiveActivity activity;

    public UsageAccessActivePreferenceFragment() {
    }

    public UsageAccessActivePreferenceFragment(UsageAccessActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host activity of another type leaves the field unchanged.
        if (activity instanceof UsageAccessActiveActivity) {
            this.activity = (UsageAccessActiveActivity) activity;
        }
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting waits for layout, so getHeight gives the measured height rather than zero.
        view.post(new UsageAccessActiveLayoutRunnable(this, view));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resource choice runs opposite to the notify fragment's: API 23 and above load the
        // preference version, older releases the switch version.
        if (Build.VERSION.SDK_INT >= 23) {
            addPreferencesFromResource(PreferenceResourceIds.preference_activity_usage_access_active_preference);
        } else {
            addPreferencesFromResource(PreferenceResourceIds.preference_activity_usage_access_active_switch);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
}
