package com.braverex.safebox.setting;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braverex.mobile.bms.batman.R;

import java.util.Arrays;

import unnamed.AppPrefs;
import unnamed.BmsUtils;

/**
 * Lock type chooser opened from the safe-box settings: stores "Password", "PIN" or "Pattern"
 * under key_preference_lock_type, and opens the PIN or pattern creation screen for those types.
 */
public class SafeBoxSettingLockTypeActivity extends ListActivity {
    private String[] values;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        values = getResources().getStringArray(R.array.lock_type_array_values);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.lock_type_array)));
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        String current = AppPrefs.getInstance(this).getString(getString(R.string.key_preference_lock_type), values[0]);
        getListView().setItemChecked(Math.max(Arrays.asList(values).indexOf(current), 0), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BmsUtils.finishIfNotLoggedIn(this);
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        AppPrefs.getInstance(this).putString(getString(R.string.key_preference_lock_type), values[position]);
        if (values[position].equals("PIN")) {
            startActivity(new Intent().setClassName(this, "com.braverex.util.setting.CreateLockPinActivity"));
        } else if (values[position].equals("Pattern")) {
            startActivity(new Intent().setClassName(this, "com.braverex.util.setting.CreateLockPatternActivity"));
        }
        finish();
    }
}
