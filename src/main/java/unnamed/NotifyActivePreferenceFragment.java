/*
 * Shows the notify-active preference screen inside NotifyActiveActivity and, after layout, posts
 * NotifyActiveLayoutRunnable to measure it. The activity reference comes from the constructor or
 * from onAttach, and the runnable reads it through the activity field.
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

import com.braverex.support.tooltip.notifylistener.NotifyActiveActivity;

/**
 * Lint check suppressed because the fragment takes its activity through a non-default constructor;
 * the system recreates it through the no-argument one, and onAttach takes the activity then.
 */
@SuppressLint("ValidFragment")
public final class NotifyActivePreferenceFragment extends PreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The one-argument constructor sets this field. After the no-argument constructor it stays
     * null until onAttach receives a NotifyActiveActivity.
     */
    NotifyActiveActivity activity;

    public NotifyActivePreferenceFragment() {
    }

    public NotifyActivePreferenceFragment(NotifyActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host activity of another type leaves the field unchanged.
        if (activity instanceof NotifyActiveActivity) {
            this.activity = (NotifyActiveActivity) activity;
        }
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting defers measurement until the view has been laid out, so getHeight returns the
        // real height rather than zero.
        view.post(new NotifyActiveLayoutRunnable(this, view));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 23 and above load the switch version of the screen; older releases load the checkbox
        // version.
        if (Build.VERSION.SDK_INT >= 23) {
            addPreferencesFromResource(PreferenceResourceIds.preference_activity_notify_active_switch);
        } else {
            addPreferencesFromResource(PreferenceResourceIds.preference_activity_notify_active_checkbox);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
}
