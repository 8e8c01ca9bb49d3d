/*
 * Shows the private contact list, loads it page by page with ContactLoadTask, and adds numbers
 * picked in other screens. onCreate stores the context, resources and ImportManager in static
 * fields. The static helpers, such as showAddResultDialog and addContactsFromIntent, read those
 * fields, so an instance must have been created before they run. The first load starts in
 * onResume, and more rows load in onScroll once the last row is visible. The task and the listener
 * classes read and change rowOffset, rowCount, allLoaded, the contact list and edit mode through
 * the static accessors keyed by instance. Edit mode swaps the add/edit/help bar for the
 * restore/delete/cancel bar and redraws the rows.
 */
package com.braverex.safebox.contact;

import com.braverex.mobile.bms.batman.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.SmsRefreshTask;
import unnamed.CallLogHelper;
import unnamed.ImportManager;
import unnamed.CallRecord;
import unnamed.PrivateContactHandler;
import unnamed.ContactTaskCallback;
import unnamed.BackClickListener;
import unnamed.DeleteSelectedClickListener;
import unnamed.DeleteConfirmClickListener;
import unnamed.ToggleSelectModeClickListener;
import unnamed.ContactItemClickListener;
import unnamed.ContactItemLongClickListener;
import unnamed.ContactAddOptionListener;
import unnamed.ContactLoadRunner;
import unnamed.AddContactAdapter;
import unnamed.ContactListAdapter;
import unnamed.ContactLoadTask;
import unnamed.ContactHelper;
import unnamed.ContactDatabase;
import unnamed.ContactSettings;
import unnamed.ContactRecord;
import unnamed.BmsUtils;
import unnamed.BmsUtils;
import unnamed.AppPrefs;
import unnamed.SafeBoxSmsUtils;
import unnamed.BmsUtils;
import unnamed.DrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringIds;

public class ContactPrivateActivity extends Activity implements AbsListView.OnScrollListener {
	// ====================================================================================================
	// Static objects
	// ====================================================================================================
	private static Context appContext;
	private static Resources resources;
	public static Dialog dialog;

	// ====================================================================================================
	// SYSTEM EVENTS
	// ====================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = this;
		this.setContentView(LayoutIds.layout_main_notice_listview_not_home);

		TextView tvTitle = (TextView) findViewById(ViewIds.tv_banner_bms_notice_title);
		tvTitle.setText(getString(R.string.contact_title));
		ImageView ivTitle = (ImageView) findViewById(ViewIds.iv_banner_bms_notice_bg_title);
		ivTitle.setBackgroundResource(R.drawable.bg_safe_box_contact_title);
		ImageButton bnBack = (ImageButton) findViewById(ViewIds.ib_banner_bms_notice_back);
		bnBack.setOnClickListener(new BackClickListener(this));

		try {
			// Make sure the AsyncTask is load
			Class.forName("android.os.AsyncTask");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		// Static, so addContactsFromIntent can start its delete task without holding an instance.
		contactManager = ImportManager.getInstance(this);
		// Resets the paging state, so the first load starts at row 0 with nothing marked as fully
		// loaded.
		allLoaded = false;
		rowOffset = 0;
		rowCount = 0;

		resources = getResources();
		this.contactDb = ContactDatabase.getInstance(this);
		this.settings = ContactSettings.getInstance(this);
		this.prefs = AppPrefs.getInstance(this);
		// Falls back to 0 when the preference is absent, and that value takes the branch below.
		this.dayExpired = this.prefs.getInt("DayExpired", 0);

		if (this.dayExpired <= 0) {
			ContactDatabase.getCount();
		}
		this.restoreDeleteCancelLayout = (LinearLayout) findViewById(ViewIds.ll_layout_restore_delete_cancel);
		this.addEditHelpLayout = (LinearLayout) findViewById(R.id.ll_layout_add_edit_help);

		// The screen opens in normal mode, with the add/edit/help bar shown and the edit bar
		// hidden.
		addEditHelpLayout.setVisibility(LinearLayout.VISIBLE);
		restoreDeleteCancelLayout.setVisibility(LinearLayout.GONE);

		this.descriptionLayout = (RelativeLayout) findViewById(R.id.layout_description);
		TextView descriptionTextView = (TextView) findViewById(R.id.description_tv);
		descriptionTextView.setText(Html.fromHtml(getString(R.string.contact_description)));

		this.contacts = new ArrayList<CallRecord>();
		// The adapter draws straight from the contacts list. The loader fills that list and the
		// list is cleared on resume, so the adapter must be notified after each change.
		this.contactAdapter = new ContactListAdapter(
				ContactPrivateActivity.this, this, LayoutIds.row_contact_private,
				contacts);

		// ***************** Restore button
		this.restoreButton = (Button) findViewById(ViewIds.b_layout_restore_delete_cancel_restore);
		this.restoreButton
				.setOnClickListener(new DeleteSelectedClickListener(this));

		// ***************** Delete button
		this.deleteButton = (Button) findViewById(ViewIds.b_layout_restore_delete_cancel_delete);
		this.deleteButton
				.setOnClickListener(new DeleteConfirmClickListener(this));

		// ***************** Cancel button
		this.cancelButton = (Button) findViewById(ViewIds.b_layout_restore_delete_cancel_cancel);
		this.cancelButton
				.setOnClickListener(new ToggleSelectModeClickListener(this));

		// ***************** Contact ListView
		this.contactList = (ListView) findViewById(R.id.lv_layout_main_listview_content);
		this.contactList.setAdapter(contactAdapter);
		this.contactList.setOnScrollListener(this);
		this.contactList.setOnItemClickListener(new ContactItemClickListener(
				this));
		this.contactList
				.setOnItemLongClickListener(new ContactItemLongClickListener(
						this));

		// The task is created but not started. In onResume its status is PENDING rather than
		// RUNNING, so it is replaced and the new task runs the first load. Creating it here also
		// keeps loadTask non-null for the null checks in onResume and onScroll.
		this.loadTask = new ContactLoadTask(ContactPrivateActivity.this, this, (byte) 0);
	}

	/**
	 * Toggles between MODE_OFF and MODE_ON. The adapter is notified at the end so every row
	 * redraws for the new mode.
	 */
	public void onClickEdit(View view) {
		if (editMode == MODE_OFF) {
			editMode = MODE_ON;
			addEditHelpLayout.setVisibility(LinearLayout.GONE);
			restoreDeleteCancelLayout.setVisibility(LinearLayout.VISIBLE);

			restoreButton.setText(resources
					.getString(R.string.button_restore));
			// Restore and delete are disabled each time edit mode is entered, whatever was enabled
			// in the previous session.
			restoreButton.setEnabled(false);
			deleteButton.setText(resources.getString(R.string.button_delete));
			deleteButton.setEnabled(false);
		} else {
			editMode = MODE_OFF;
			addEditHelpLayout.setVisibility(LinearLayout.VISIBLE);
			restoreDeleteCancelLayout.setVisibility(LinearLayout.GONE);
		}
		contactAdapter.notifyDataSetChanged();
	}

	public void onClickHelp(View view) {
		// The help dialog is shown with an empty title and only the description text.
		String title = "";
		String content = getString(R.string.contact_description_help);
		BmsUtils.showDialogWithTitleAndFlag(ContactPrivateActivity.this, title,
				content);
	}

	public void onClickAdd(View view) {
		String contactsLabel = getString(R.string.contact_get_from_contact);
		String messageLabel = getString(R.string.contact_get_from_sms);
		String callLogLabel = getString(R.string.contact_get_from_log);
		String manualLabel = getString(R.string.contact_get_from_manual);
		// Holds the four add sources in the order shown. The option listener receives both this
		// array and each label, so it can match the tapped item to its source.
		String items[] = { contactsLabel, messageLabel, callLogLabel,
				manualLabel };
		AddContactAdapter contactAddAdapter = new AddContactAdapter(
				ContactPrivateActivity.this, this);

		View viewTitle = View.inflate(appContext,
				LayoutIds.dialog_listview_title, null);
		TextView dialogTitle = (TextView) viewTitle.findViewById(ViewIds.title);
		ListView dialogListView = (ListView) viewTitle
				.findViewById(R.id.dialog_listview_content);
		dialogListView.setDivider(null);
		dialogListView.setAdapter(contactAddAdapter);

		dialogTitle.setText(resources.getString(R.string.contact_get_from));

		// This is a new local dialog, not the static dialog field. It is passed to the option
		// listener along with the labels.
		Dialog dialog = new Dialog(appContext);
		dialog.getWindow().getDecorView()
				.setBackgroundResource(android.R.color.transparent);
		dialog.setContentView(viewTitle);
		dialog.show();

		dialogListView.setOnItemClickListener(new ContactAddOptionListener(this,
				items, contactsLabel, messageLabel, callLogLabel, manualLabel,
				dialog));
	}

	@Override
	public void onResume() {
		// When no load is running, the list is cleared and the offsets reset, so returning to the
		// screen reloads from the first row. This also covers the pending task left by onCreate.
		if (!this.loading) {
			if (null != loadTask
					&& loadTask.getStatus() != AsyncTask.Status.RUNNING) {
				contacts.clear();
				rowOffset = 0;
				rowCount = 0;

				this.loadTask = new ContactLoadTask(
						ContactPrivateActivity.this, this, (byte) 0);
				// The task takes three null Long arguments, the same form onScroll uses.
				this.loadTask.execute(new Long[] { null, null, null });
			}
		}
		// The login check runs after the reload is scheduled, on every resume.
		BmsUtils.finishIfNotLoggedIn(this);
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// The pending count is set to 1 on every back press, whether or not the screen closes.
		BmsUtils.setPendingCount(1);
		// In edit mode, back only leaves edit mode and restores the normal bar. A second press
		// closes the screen.
		if (editMode == MODE_ON) {
			editMode = MODE_OFF;
			addEditHelpLayout.setVisibility(LinearLayout.VISIBLE);
			restoreDeleteCancelLayout.setVisibility(LinearLayout.GONE);
			contactAdapter.notifyDataSetChanged();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Do nothing
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Load more contact
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			if (!allLoaded) {
				// Skipped while a task is RUNNING, so only one page request is in flight at a
				// time. Loading stops once the task sets allLoaded.
				if (null != loadTask
						&& loadTask.getStatus() != AsyncTask.Status.RUNNING) {
					this.loadTask = new ContactLoadTask(
							ContactPrivateActivity.this, this, (byte) 0);
					this.loadTask.execute(new Long[] { null, null, null });
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Cancelled results, or results without data, are ignored for every request code.
		if (resultCode == RESULT_OK && intent != null) {
			switch (requestCode) {
			// Numbers and names arrive as parallel lists, and the name at the same index is paired
			// with each number.
			case 101:
				ArrayList<String> phoneNumbers = intent
						.getStringArrayListExtra("contact_add_phone_number");
				ArrayList<String> names = intent
						.getStringArrayListExtra("contact_add_phone_name");
				if (null != phoneNumbers && phoneNumbers.size() > 0) {
					int count = 0;
					boolean add = false;
					ArrayList<String> addedNumbers = new ArrayList<String>();
					for (int i = 0; i < phoneNumbers.size(); i++) {
						String phoneNumber = phoneNumbers.get(i);
						// Only numbers not yet in ContactDatabase are inserted and registered.
						// Each existing number gets its own short toast and is not counted.
						if (null == ContactDatabase.findContact(
								appContext, phoneNumber)) {
							ContactRecord contact = new ContactRecord(names.get(i),
									phoneNumber);
							ContactDatabase.insertContact(appContext, contact);
							ContactHelper.registerContact(appContext,
									phoneNumber);
							// The flag becomes true at the first newly inserted number that has a
							// call log entry or SMS. After that, no further history lookups are
							// made.
							if (!add) {
								if (CallLogHelper.hasCallLog(appContext, phoneNumber)
										|| SafeBoxSmsUtils.hasSmsFromAddress(appContext, phoneNumber)) {
									add = true;
								}
							}
							addedNumbers.add(phoneNumber);
							count++;
						} else {
							String text = phoneNumber
									+ " - "
									+ resources
											.getString(R.string.contact_exist);
							Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
						}
					}

					// One summary toast follows. If count is 0, every number already existed.
					if (count > 0) {
						Toast.makeText(appContext, appContext.getString(R.string.contact_add_success), Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(appContext, appContext.getString(R.string.contact_exist), Toast.LENGTH_LONG).show();
					}
					// The SMS refresh task runs whenever the number list is non-empty, even if
					// nothing was inserted.
					SmsRefreshTask autoBackupTask = new SmsRefreshTask(appContext);
					autoBackupTask.execute(new Void[] { null, null, null });
					if (add) {
						// showAddResultDialog receives only the newly inserted numbers and their
						// count.
						showAddResultDialog(addedNumbers, count);
					}
				}
				break;
			// These three request codes share one path. The picker screen has already chosen the
			// numbers and passes them with their count.
			case 222:
			case 111:
			case 333:
				ArrayList<String> numbers = intent
						.getStringArrayListExtra("number_list");
				int count = intent.getIntExtra("number_count", 0);
				promptAddedContacts(this, numbers, count);
				break;
			}
		}
	}

	// ====================================================================================================
	// MAIN FUNCTIONS
	// ====================================================================================================
	private int editMode;
	private ContactDatabase contactDb;
	private ContactSettings settings;
	private AppPrefs prefs;

	private LinearLayout restoreDeleteCancelLayout;
	private LinearLayout addEditHelpLayout;
	private RelativeLayout descriptionLayout;

	// =============================
	// Public FLAG
	// =============================
	public int pageIndex;
	public int dayExpired;
	public int pressedPosition;
	private final int MODE_ON = 1;
	private final int MODE_OFF = 0;

	// =============================
	// Contact list items
	// =============================
	private ListView contactList;
	private ArrayList<CallRecord> contacts;
	private ArrayList<String> phoneNumbers;
	private ContactListAdapter contactAdapter;

	// =============================
	// Contact load thread
	// =============================
	private static ImportManager contactManager;
	private ContactLoadTask loadTask;
	private boolean loading;
	private boolean allLoaded = false;
	private int rowOffset = 0;// Offset for loading row (multi row)
	private int rowCount = 0;// Number of loaded row (multi row)
	/**
	 * Compared with the count argument of confirmAddContacts to choose the call-log wording of the
	 * dialog.
	 */
	public static int SOURCE_SMS = 1;

	public static int SOURCE_CALL_LOG = 2;

	@SuppressLint("HandlerLeak")
	private final Handler mainHandler = new PrivateContactHandler(this);
	private Button deleteButton;
	private Button restoreButton;
	private Button cancelButton;

	public static Context getAppContext() {
		return appContext;
	}

	public static Resources getStringResources() {
		return resources;
	}

	public static ImportManager getContactManager() {
		return contactManager;
	}

	/**
	 * These static accessors take the instance explicitly, so the listener and task classes can
	 * read and change its private state.
	 */
	public static ContactDatabase getContactDb(ContactPrivateActivity instance) {
		return instance.contactDb;
	}

	public static int getEditMode(ContactPrivateActivity instance) {
		return instance.editMode;
	}

	public static Button getRestoreButton(ContactPrivateActivity instance) {
		return instance.restoreButton;
	}

	public static Button getDeleteButton(ContactPrivateActivity instance) {
		return instance.deleteButton;
	}

	public static ArrayList<CallRecord> getContacts(ContactPrivateActivity instance) {
		return instance.contacts;
	}

	public static ArrayList getPhoneNumbers(ContactPrivateActivity instance) {
		return instance.phoneNumbers;
	}

	public static ContactListAdapter getContactAdapter(
			ContactPrivateActivity instance) {
		return instance.contactAdapter;
	}

	public static int getRowOffset(ContactPrivateActivity instance) {
		return instance.rowOffset;
	}

	public static int getRowCount(ContactPrivateActivity instance) {
		return instance.rowCount;
	}

	public static ContactSettings getSettings(ContactPrivateActivity instance) {
		return instance.settings;
	}

	public static Handler getMainHandler(ContactPrivateActivity instance) {
		return instance.mainHandler;
	}

	public static LinearLayout getRestoreDeleteCancelLayout(
			ContactPrivateActivity instance) {
		return instance.restoreDeleteCancelLayout;
	}

	public static LinearLayout getAddEditHelpLayout(
			ContactPrivateActivity instance) {
		return instance.addEditHelpLayout;
	}

	public static RelativeLayout getDescriptionLayout(
			ContactPrivateActivity instance) {
		return instance.descriptionLayout;
	}

	public static ListView getContactList(ContactPrivateActivity instance) {
		return instance.contactList;
	}

	/**
	 * Each setter returns the value it assigned, so a caller can set and use it in one expression.
	 */
	public static int setRowCount(ContactPrivateActivity instance, int rowCount) {
		return instance.rowCount = rowCount;
	}

	public static boolean setAllLoaded(ContactPrivateActivity instance,
			boolean loaded) {
		return instance.allLoaded = loaded;
	}

	public static int setRowOffset(ContactPrivateActivity instance,
			int rowOffset) {
		return instance.rowOffset = rowOffset;
	}

	public static int setEditMode(ContactPrivateActivity instance, int editMode) {
		return instance.editMode = editMode;
	}

	public static ContactLoadTask getLoadTask(ContactPrivateActivity instance) {
		return instance.loadTask;
	}

	public static ContactLoadTask setLoadTask(ContactPrivateActivity instance,
			ContactLoadTask loadTask) {
		return instance.loadTask = loadTask;
	}

	private String pendingName = "";
	private String pendingNumber = "";
	private String pendingTitle = "";
	private String pendingMessage = "";

	/**
	 * The lookup for existing call log or SMS history runs before the delete task is started, so
	 * it still sees the numbers' calls.
	 */
	public static void addContactsFromIntent(Context context, Intent intent) {
		// Reads the "number" and "count" extras. Unlike onActivityResult, this path inserts
		// nothing itself.
		ArrayList<String> phoneNumbers = intent.getStringArrayListExtra("number");
		int count = intent.getIntExtra("count", 0);
		boolean showCallLog = false;
		if (null != phoneNumbers && phoneNumbers.size() > 0) {
			for (int i = 0; i < phoneNumbers.size(); i++) {
				if (CallLogHelper.hasCallLog(context, phoneNumbers.get(i))
						|| SafeBoxSmsUtils.hasSmsFromAddress(context, phoneNumbers.get(i))) {
					showCallLog = true;
					break;
				}
			}
			// The delete task is started for all numbers whether or not the dialog is shown. It
			// relies on the static contactManager set by onCreate.
			contactManager.createCallLogDeleteTask(context, phoneNumbers)
					.execute(new Void[] { null, null, null });
			if (showCallLog) {
				showAddResultDialog(phoneNumbers, count);
			}
		} else {
			// A null or empty list is reported with the "contact exists" message.
			Toast.makeText(context, resources.getString(R.string.contact_exist),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Works like addContactsFromIntent without the delete task. The dialog appears only if any
	 * number has a call log entry or SMS, and a null or empty list does nothing.
	 */
	public static void promptAddedContacts(Context context,
			ArrayList<String> phoneNumbers, int count) {
		boolean showCallLog = false;
		if (null != phoneNumbers && phoneNumbers.size() > 0) {
			for (int i = 0; i < phoneNumbers.size(); i++) {
				if (CallLogHelper.hasCallLog(context, phoneNumbers.get(i))
						|| SafeBoxSmsUtils.hasSmsFromAddress(context,
								phoneNumbers.get(i))) {
					showCallLog = true;
					break;
				}
			}
			if (showCallLog) {
				showAddResultDialog(phoneNumbers, count);
			}
		}
	}

	/**
	 * A positive count picks the "added" strings, otherwise the "exist" strings. The single-number
	 * or multi-number wording then depends on the list size.
	 */
	private static void showAddResultDialog(final ArrayList<String> phoneNumbers,
			int count) {
		String title = "";
		if (count > 0) {// add success
			if (phoneNumbers.size() <= 1) {
				title = String.format(
						resources
								.getString(R.string.contact_dialog_contact_added_descript),
						phoneNumbers.get(0));
			} else {
				// Numbers are joined with a comma and a space, and the last two characters are
				// cut. For example, ["111","222"] becomes "111, 222, " and then "111, 222".
				String phones = "";
				for (String phone : phoneNumbers) {
					phones += phone + ", ";
				}
				title = String
						.format(resources
								.getString(R.string.contact_dialog_contact_added_descript2),
								phones.substring(0, phones.length() - 2))
						.toString();
			}
		} else {// exist
			if (phoneNumbers.size() <= 1) {
				title = String.format(
						resources
								.getString(R.string.contact_dialog_contact_added_exist_descript),
						phoneNumbers.get(0));
			} else {
				String phones = "";
				for (String phone : phoneNumbers) {
					phones += phone + ", ";
				}
				title = String
						.format(resources
								.getString(R.string.contact_dialog_contact_multi_added_exist_descript),
								phones.substring(0, phones.length() - 2))
						.toString();
			}
		}
		// Shown on the static appContext. ContactLoadRunner receives the same number list as the
		// dialog's callback.
		BmsUtils.showTwoFieldDialog(appContext, title,
				appContext.getString(R.string.box_ok),
				appContext.getString(R.string.box_cancel), new ContactLoadRunner(phoneNumbers));
	}

	/**
	 * Asks to add the numbers when at least one of them is not stored yet.
	 *
	 * @param activity
	 * @param count source of the numbers
	 * @param phoneNumbers
	 */
	public static void confirmAddContacts(Activity activity, int count, ArrayList<String> phoneNumbers) {
		// The flag ends true only if every number is found. The first missing number sets it false
		// and stops the loop. A null or empty list shows no dialog.
		boolean isExitNumberinData = false;
		if (null != phoneNumbers && phoneNumbers.size() > 0) {
			ContactDatabase.getInstance(activity);
			for (String phoneNumber : phoneNumbers) {
				// Formatting is stripped and the number normalized only for the lookup. The
				// callback still gets the list exactly as passed in.
				phoneNumber = BmsUtils.stripPhoneFormatting(phoneNumber);
				phoneNumber = BmsUtils.normalizePhoneNumber(phoneNumber);
				if (ContactDatabase.findContact(activity, phoneNumber) == null) {
					isExitNumberinData = false;
					break;
				} else {
					isExitNumberinData = true;
				}
			}
			if (!isExitNumberinData) {
				String message = activity.getString(R.string.message_dialog_add_contact);
				// The message-source wording is the default. It is replaced only when count equals
				// SOURCE_CALL_LOG.
				if (count == SOURCE_CALL_LOG) {
					message = activity.getString(R.string.call_log_dialog_add_contact);
				}
				BmsUtils.showTwoFieldDialog(activity, message,
						activity.getString(R.string.box_ok),
						activity.getString(R.string.box_cancel),
						new ContactTaskCallback(activity, phoneNumbers));
			}
		}
	}
}
