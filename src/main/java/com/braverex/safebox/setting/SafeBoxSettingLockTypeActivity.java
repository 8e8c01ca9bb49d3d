package com.braverex.safebox.setting;

import com.braverex.mobile.bms.batman.R;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;

import com.braverex.util.setting.CreateLockPatternActivity;
import com.braverex.util.setting.CreateLockPinActivity;

import unnamed.AppPrefs;
import unnamed.BmsUtils;

/**
 * Picks the app lock's type from lock_type_array. Password takes effect at once; PIN and Pattern
 * open their set-up screens, which store the type once the new PIN or pattern is made.
 */
public class SafeBoxSettingLockTypeActivity extends ListActivity {
    private String[] values;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.sbc_setting_lock_type);
        values = getResources().getStringArray(R.array.lock_type_array_values);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.lock_type_array)));
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        getListView().setItemChecked(Arrays.asList(values).indexOf(
                AppPrefs.getInstance(this).getString(getString(R.string.key_preference_lock_type), values[0])), true);
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        if ("PIN".equals(values[position])) {
            startActivity(new Intent(this, CreateLockPinActivity.class));
        } else if ("Pattern".equals(values[position])) {
            startActivity(new Intent(this, CreateLockPatternActivity.class));
        } else {
            AppPrefs.getInstance(this).putString(getString(R.string.key_preference_lock_type), values[position]);
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BmsUtils.finishIfNotLoggedIn(this);
    }
}
