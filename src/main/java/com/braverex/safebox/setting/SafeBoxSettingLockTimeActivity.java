package com.braverex.safebox.setting;

import com.braverex.mobile.bms.batman.R;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;

import unnamed.AppPrefs;
import unnamed.BmsUtils;

/**
 * Picks the app lock's relock time from lock_time_array; stores the label (the settings summary)
 * and its value from lock_time_array_values.
 */
public class SafeBoxSettingLockTimeActivity extends ListActivity {
    private String[] labels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.sbc_setting_lock_time);
        labels = getResources().getStringArray(R.array.lock_time_array);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, labels));
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        getListView().setItemChecked(Arrays.asList(labels).indexOf(
                AppPrefs.getInstance(this).getString(getString(R.string.key_setting_lock_app_time), labels[0])), true);
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        AppPrefs prefs = AppPrefs.getInstance(this);
        prefs.putString(getString(R.string.key_setting_lock_app_time), labels[position]);
        prefs.putInt(getString(R.string.key_setting_lock_app_time_int),
                Integer.parseInt(getResources().getStringArray(R.array.lock_time_array_values)[position]));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BmsUtils.finishIfNotLoggedIn(this);
    }
}
