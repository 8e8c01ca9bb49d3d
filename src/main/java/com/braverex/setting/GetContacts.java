package com.braverex.setting;

import com.braverex.mobile.bms.batman.R;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ContactsBackKeyListener;
import unnamed.ContactsDialogCallback;

/**
 * Picks a phone number from the contacts (the anti-theft trusted number): the one picked stays in
 * selectedPhone. With no contact that has a number, a dialog says so and the screen closes.
 */
public class GetContacts extends ListActivity {
    public static String selectedPhone = "";
    private final ArrayList<String> numbers = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> rows = new ArrayList<String>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        while (cursor != null && cursor.moveToNext()) {
            rows.add(cursor.getString(0) + "\n" + cursor.getString(1));
            numbers.add(cursor.getString(1));
        }
        if (cursor != null) {
            cursor.close();
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        if (numbers.isEmpty()) {
            final ContactsDialogCallback callback = new ContactsDialogCallback(this);
            new AlertDialog.Builder(this).setMessage(R.string.empty_list)
                    .setPositiveButton(R.string.box_ok, (dialog, which) -> callback.onConfirm())
                    .setNegativeButton(R.string.box_cancel, (dialog, which) -> callback.onCancel())
                    .setOnKeyListener(new ContactsBackKeyListener(this)).show();
        }
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        selectedPhone = numbers.get(position);
        setResult(RESULT_OK);
        finish();
    }
}
