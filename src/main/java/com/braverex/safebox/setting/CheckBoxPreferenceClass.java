package com.braverex.safebox.setting;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

/**
 * The check box row of the safe-box settings screens (preference_setting, preference_setting_notify).
 */
public class CheckBoxPreferenceClass extends CheckBoxPreference {

    public CheckBoxPreferenceClass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
