package com.braverex.safebox.setting;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braverex.mobile.bms.batman.R;

import java.util.Arrays;

import unnamed.AppPrefs;
import unnamed.BmsUtils;

/**
 * Lock time chooser opened from the safe-box settings: stores the chosen label under
 * key_setting_lock_app_time (the settings summary) and its seconds under
 * key_setting_lock_app_time_int (999: when the screen turns off), which the lock service reads.
 */
public class SafeBoxSettingLockTimeActivity extends ListActivity {
    private String[] labels;
    private String[] values;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labels = getResources().getStringArray(R.array.lock_time_array);
        values = getResources().getStringArray(R.array.lock_time_array_values);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, labels));
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        String current = AppPrefs.getInstance(this).getString(getString(R.string.key_setting_lock_app_time), labels[0]);
        getListView().setItemChecked(Math.max(Arrays.asList(labels).indexOf(current), 0), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BmsUtils.finishIfNotLoggedIn(this);
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        AppPrefs prefs = AppPrefs.getInstance(this);
        prefs.putString(getString(R.string.key_setting_lock_app_time), labels[position]);
        prefs.putInt(getString(R.string.key_setting_lock_app_time_int), Integer.parseInt(values[position]));
        finish();
    }
}
