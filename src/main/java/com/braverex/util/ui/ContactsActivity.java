/*
 * Shows a checkable list of contacts and returns the chosen names and numbers to the calling
 * activity as its result. onCreate reads the "contacts_add" mode, wires the search box, list and
 * buttons to helper listener classes, and starts a ContactsLoadTask. The static accessors and
 * static handlers let those outside listeners read and act on the activity's private list and
 * adapter. In modes 1 and 2 each tapped number is checked against the whitelist or blacklist
 * before it can be selected. finish cancels any running load and hides the keyboard.
 */
package com.braverex.util.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.BmsUtils;
import unnamed.DatabaseAdapter;
import unnamed.AppPrefs;
import unnamed.FinishClickListener3;
import unnamed.ModeClickListener;
import unnamed.CloseClickListener5;
import unnamed.ContactItemClickListener2;
import unnamed.SearchTextWatcher;
import unnamed.ContactEntry;
import unnamed.ContactsAdapter;
import unnamed.ContactsScrollListener;
import unnamed.ContactsLoadTask;
import unnamed.AlertDialogBuilder;
import unnamed.ViewIds4;
import unnamed.LayoutIds5;
import unnamed.StringResourceIds4;

public class ContactsActivity extends Activity {
	/**
	 * Static accessor so helper classes outside the activity can reach the private contacts list,
	 * which is otherwise invisible to them.
	 */
	public static ArrayList<ContactEntry> getContacts(ContactsActivity a) {
		return a.contacts;
	}

	public static ContactsAdapter getAdapter(ContactsActivity a) {
		return a.adapter;
	}

	private AppPrefs settings;
	Button addButton;
	ListView contactsList;

	private final int maxCount = 20;
	private ArrayList<ContactEntry> contacts;
	private ContactsAdapter adapter;

	public EditText searchInput;
	public ContactsLoadTask loadTask;
	public int selectedCount = 0;
	public boolean busy = false;
	/**
	 * Mode from the caller: 1 checks taps for whitelist conflicts, 2 for blacklist conflicts, and
	 * 4 skips setting up the add/cancel bar.
	 */
	public int addMode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		settings = AppPrefs.getInstance(ContactsActivity.this);

		// A missing extra defaults to 1, so whitelist conflict checks apply unless the caller says
		// otherwise.
		this.addMode = getIntent().getIntExtra("contacts_add", 1);

		this.setContentView(LayoutIds5.activity_contacts_list);

		ImageButton back = (ImageButton) findViewById(ViewIds4.ib_banner_bms_back_back);
		back.setOnClickListener(new FinishClickListener3(this));

		searchInput = (EditText) findViewById(ViewIds4.et_banner_bms_back_search);

		if (this.addMode != 4) {
			LinearLayout layout1 = (LinearLayout) findViewById(ViewIds4.ll_layout_restore_delete_cancel);
			layout1.setVisibility(View.VISIBLE);

			Button deleteButton = (Button) findViewById(ViewIds4.b_layout_restore_delete_cancel_delete);
			// The shared layout's delete button is hidden and its restore button is relabelled as
			// Add, so one layout serves this screen.
			deleteButton.setVisibility(View.GONE);

			addButton = (Button) findViewById(ViewIds4.b_layout_restore_delete_cancel_restore);
			addButton.setText(this.getString(StringResourceIds4.add));
			addButton.setOnClickListener(new ModeClickListener(this));

			Button cancelButton = (Button) findViewById(ViewIds4.b_layout_restore_delete_cancel_cancel);
			cancelButton.setOnClickListener(new CloseClickListener5(this));

		}

		// The adapter is built over this same list instance, so entries reached through
		// getContacts are the ones the adapter displays.
		this.contacts = new ArrayList<>();
		this.adapter = new ContactsAdapter(this, this, LayoutIds5.row_main_bms_check_box, this.contacts);

		this.contactsList = (ListView) findViewById(ViewIds4.lv_activity_contacts_list_content);
		TextView emptyView = (TextView) findViewById(ViewIds4.tv_activity_contacts_list_empty);
		this.contactsList.setEmptyView(emptyView);
		this.contactsList.setAdapter(this.adapter);
		this.contactsList.setOnScrollListener(new ContactsScrollListener(this));
		this.contactsList.setOnItemClickListener(new ContactItemClickListener2(this));

		this.searchInput.addTextChangedListener(new SearchTextWatcher(this));

		// Started only after the adapter and listeners exist, and kept in loadTask so finish can
		// cancel it.
		this.loadTask = new ContactsLoadTask(this, (byte) 0);
		this.loadTask.execute(new Void[]{null, null, null});
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void finish() {
		super.finish();

		// Cancelling with interruption stops a load still running when the screen closes; the null
		// check covers finish before onCreate assigned the task.
		if (this.loadTask != null)
			this.loadTask.cancel(true);

		BmsUtils.hideKeyboard(getApplicationContext(), this.searchInput);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Gathers every checked entry whose number is non-empty after removeSeparatorsRegex, adding
	 * number and name together so both lists keep matching indexes. An exception stops the scan,
	 * but whatever was gathered so far is still returned with RESULT_OK.
	 */
	public static void returnCheckedContacts(ContactsActivity contactsAcitvity) {
		ArrayList<String> numbers = new ArrayList<>();
		ArrayList<String> names = new ArrayList<>();

		try {
			for (int i = 0; i < contactsAcitvity.contacts.size(); i++) {
				ContactEntry entry = contactsAcitvity.contacts.get(i);

				if (entry.checked) {
					String number = BmsUtils.removeSeparatorsRegex(entry.number);

					if (number.length() > 0) {
						numbers.add(number);
						names.add(entry.name);
					}
				}
			}
		} catch (Exception ex) {
		}

		Intent i = new Intent();
		i.putExtra("contact_add_phone_number", numbers);
		i.putExtra("contact_add_phone_name", names);

		contactsAcitvity.setResult(RESULT_OK, i);
		contactsAcitvity.finish();
	}

	/**
	 * Returns one entry as plain strings under the same keys that returnCheckedContacts fills with
	 * lists. An invalid position leaves both values empty, yet RESULT_OK is still sent.
	 */
	public static void returnContactAt(ContactsActivity contactsAcitvity, int position) {
		String number = "";
		String name = "";

		try {
			number = contactsAcitvity.contacts.get(position).number;
			name = contactsAcitvity.contacts.get(position).name;
		} catch (Exception ex) {
		}

		Intent i = new Intent();
		i.putExtra("contact_add_phone_number", number);
		i.putExtra("contact_add_phone_name", name);

		contactsAcitvity.setResult(RESULT_OK, i);
		contactsAcitvity.finish();
	}

	public static void onContactChecked(ContactsActivity contactsActivity, View view, int position) {
		// Any exception here is swallowed, so the tap simply ends after whatever steps already
		// ran.
		try {
			ContactEntry entry = contactsActivity.contacts.get(position);

			CheckBox checkBox = (CheckBox) view.findViewById(ViewIds4.cb_row_main_bms_check_box);

			// A database connection is opened and closed on each tap, just for the conflict
			// lookup.
			DatabaseAdapter db = new DatabaseAdapter(contactsActivity.getApplicationContext());
			db.open2();

			boolean addConflict = false;

			// Only modes 1 and 2 look for conflicts; in every other mode addConflict stays false
			// and a tap always toggles.
			if (contactsActivity.addMode == 1)
				addConflict = db.isNumberInWhitelist(entry.number);

			else if (contactsActivity.addMode == 2)
				addConflict = db.isNumberInBlacklist(entry.number);

			db.close();

			if (!addConflict) {
				// toggle the contact's checked state
				if (entry.checked) {
					entry.checked = false;
					checkBox.setChecked(false);
				} else {
					entry.checked = true;
					checkBox.setChecked(true);
				}

				// get a count of selected items
				int count = 0;

				// The count is rebuilt from all entries rather than adjusted per tap. For example,
				// three checked entries give an enabled "Add (3)" button, and zero disables it and
				// drops the count.
				for (int i = 0; i < contactsActivity.contacts.size(); i++) {
					if (contactsActivity.contacts.get(i).checked)
						count++;
				}

				// update add button text
				if (count > 0) {
					contactsActivity.addButton.setEnabled(true);
					contactsActivity.addButton
							.setText(contactsActivity.getResources().getString(StringResourceIds4.add) + " (" + count + ")");
				} else {
					contactsActivity.addButton.setEnabled(false);
					contactsActivity.addButton.setText(contactsActivity.getResources().getString(StringResourceIds4.add));
				}
			} else {
				// A conflicting contact is forced unchecked in the row view, while entry.checked
				// is left unchanged.
				checkBox.setChecked(false);

				String msg = "";

				if (contactsActivity.addMode == 1)
					msg = entry.number + " - " + contactsActivity.getString(StringResourceIds4.conflictWhiteList);
				else if (contactsActivity.addMode == 2)
					msg = entry.number + " - " + contactsActivity.getString(StringResourceIds4.conflictBlackList);

				AlertDialogBuilder dialog = new AlertDialogBuilder(contactsActivity, msg);
				dialog.show();
			}
		} catch (Exception ex) {
		}
	}
}
