package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.support.annotation.Nullable;
import android.view.View;

import com.braverex.support.tooltip.accessibility.AccessActiveActivity;

/**
 * The suppression is needed because this fragment takes its activity through a constructor
 * argument instead of a no-argument constructor.
 */
@SuppressLint("ValidFragment")
public final class AccessActiveSwitchFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Activity that receives the measured switch height.
     */
    AccessActiveActivity activity;

    public AccessActiveSwitchFragment() {
    }

    public AccessActiveSwitchFragment(AccessActiveActivity activity) {
        // Storage reference of activity
        this.activity = activity;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof AccessActiveActivity) {
            this.activity = (AccessActiveActivity) activity;
        }
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Posting to the view defers the measurement until after layout, when getHeight no longer
        // returns zero.
        super.onViewCreated(view, savedInstanceState);

        // Get height info
        view.post(new SwitchFragmentHeightTask(this, view));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Loads the switch screen from its XML preference resource.
        super.onCreate(savedInstanceState);

        // Apply all preferences to activity
        addPreferencesFromResource(R.xml.preference_activity_access_active_switch);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Currently nothing here
    }
}
