package com.braverex.safebox.setting;

import android.content.Context;
import android.preference.RingtonePreference;
import android.util.AttributeSet;

/**
 * The ringtone row of the safe-box settings; the chosen tone is kept under the row's key in the
 * default preferences, where SafeBoxSettingActivity reads it for the summary.
 */
public class RingtonePreferenceClass extends RingtonePreference {

    public RingtonePreferenceClass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
