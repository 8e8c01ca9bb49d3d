/*
 * Shows the user's locked apps in a list and lets them add, unlock or review entries. onCreate
 * builds the views and an empty list bound to LockedAppAdapter. onResume runs a fresh LoadAppsTask
 * to fill that list and restarts the lock service. Edit mode swaps the add/edit/help bar for an
 * unlock/cancel bar. The long-press menu unlocks one app by deleting its database row. When
 * usage-stats access is missing, a dialog asks for it, both on first open and after an app has
 * been added through SelectAppActivity. The static accessors expose private fields to listener
 * classes in another package.
 */
package com.braverex.safebox.applock;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.CloseActivityClickListener;
import unnamed.UnlockSelectedClickListener;
import unnamed.EditModeToggleListener;
import unnamed.AppRowClickListener;
import unnamed.AppRowLongClickListener;
import unnamed.UsageAccessSettingsListener;
import unnamed.UsageAccessDismissListener;
import unnamed.UsageAccessRetryListener;
import unnamed.UsageAccessRetryDismissListener;
import unnamed.LockedAppAdapter;
import unnamed.LoadAppsTask;
import unnamed.AppLockHelper;
import unnamed.SafeBoxBackup;
import unnamed.LockAppDatabaseHelper;
import unnamed.BmsUtils;
import unnamed.AppPrefs;
import unnamed.AppItem;
import unnamed.BmsUtils;
import unnamed.ArrayIds;
import unnamed.DrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.AppInfo3;

/**
 * Listener classes in another package reach this activity's private state only through the static
 * get/set methods below, so renaming or retyping a field means updating those accessors.
 */
public class AppLockerActivity extends Activity {
	/**
	 * This is the same list object handed to the adapter in onCreate, so filling it or removing
	 * from it changes what the list shows once the adapter is notified or replaced.
	 */
	private ArrayList<AppItem> appItems;
	private Context context;

	private LoadAppsTask loadTask;
	private LockAppDatabaseHelper db;
	private LockedAppAdapter adapter;
	private ListView listView;
	private LinearLayout addEditHelpLayout;
	private LinearLayout restoreDeleteCancelLayout;
	private Button unlockButton;

	/**
	 * Holds modeNormal (0) or modeEdit (1); onClickEdit, onBackPressed and onContextItemSelected
	 * switch it and keep the two button bars in step with it.
	 */
	private int editMode;
	private final int modeEdit = 1;
	private final int modeNormal = 0;

	/**
	 * Cleared when SelectAppActivity is launched and set again when it returns RESULT_OK for
	 * request code 1.
	 */
	private boolean returningFromAdd = true;
	public int pendingCount;
	private RelativeLayout layoutTextDesc;
	public AppPrefs prefs;

	/**
	 * Reset to false in onCreate and set to true after a successful add result.
	 */
	public boolean needsRefresh;
	/**
	 * onCreate and onActivityResult both assign a new Dialog here, so onDestroy can only dismiss
	 * the most recent one.
	 */
	public Dialog usageDialog;

	boolean dialogShown = false;
	final int fingerprintRequest = 11;
	final int cancelRequest = 22;
	DevicePolicyManager devicePolicyManager;

	/**
	 * Setters return the value they stored, so a caller can assign and use it in one expression.
	 */
	public static int setEditMode(AppLockerActivity activity, int editMode) {
		activity.editMode = editMode;
		return editMode;
	}

	public static LockedAppAdapter setAdapter(AppLockerActivity activity,
			LockedAppAdapter adapter) {
		activity.adapter = adapter;
		return adapter;
	}

	public static ArrayList<AppItem> getAppItems(AppLockerActivity activity) {
		return activity.appItems;
	}

	public static ArrayList<AppItem> setAppItems(AppLockerActivity activity,
			ArrayList<AppItem> appItems) {
		activity.appItems = appItems;
		return appItems;
	}

	public static Context getContext(AppLockerActivity activity) {
		return activity.context;
	}

	public static int getEditMode(AppLockerActivity activity) {
		return activity.editMode;
	}

	public static LinearLayout getAddEditHelpLayout(AppLockerActivity activity) {
		return activity.addEditHelpLayout;
	}

	public static LinearLayout getRestoreDeleteCancelLayout(
			AppLockerActivity activity) {
		return activity.restoreDeleteCancelLayout;
	}

	public static LockedAppAdapter getAdapter(AppLockerActivity activity) {
		return activity.adapter;
	}

	public static Button getUnlockButton(AppLockerActivity activity) {
		return activity.unlockButton;
	}

	public static LockAppDatabaseHelper getDb(AppLockerActivity activity) {
		return activity.db;
	}

	public static ListView getListView(AppLockerActivity activity) {
		return activity.listView;
	}

	public static RelativeLayout getLayoutTextDesc(AppLockerActivity activity) {
		return activity.layoutTextDesc;
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState,
			PersistableBundle persistentState) {
		super.onPostCreate(savedInstanceState, persistentState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Kept as a field because the dialogs and adapters built later take it as their Context.
		context = this;
		setContentView(LayoutIds.layout_main_notice_listview_not_home);

		((TextView) findViewById(ViewIds.tv_banner_bms_notice_title))
				.setText(getString(R.string.lock_app_header));
		((ImageView) findViewById(ViewIds.iv_banner_bms_notice_bg_title))
				.setBackgroundResource(R.drawable.bg_safe_box_app_lock_title);

		((ImageButton) findViewById(ViewIds.ib_banner_bms_notice_back))
				.setOnClickListener(new CloseActivityClickListener(this));

		// Every new instance starts outside edit mode, matching the add/edit/help bar being the
		// one visible.
		editMode = modeNormal;
		needsRefresh = false;
		db = LockAppDatabaseHelper.getInstance(this);
		prefs = AppPrefs.getInstance(this);
		dialogShown = false;

		devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);

		restoreDeleteCancelLayout = (LinearLayout) findViewById(ViewIds.ll_layout_restore_delete_cancel);
		addEditHelpLayout = (LinearLayout) findViewById(R.id.ll_layout_add_edit_help);
		layoutTextDesc = (RelativeLayout) findViewById(R.id.layout_description);
		String lockStr = getString(R.string.lock_description);
		((TextView) findViewById(R.id.description_tv)).setText(Html
				.fromHtml(lockStr));

		// The shared restore/delete/cancel layout is reused: delete is hidden and the restore
		// button becomes the unlock button.
		Button deleteButton = (Button) findViewById(ViewIds.b_layout_restore_delete_cancel_delete);
		deleteButton.setVisibility(View.GONE);
		unlockButton = (Button) findViewById(ViewIds.b_layout_restore_delete_cancel_restore);
		unlockButton.setText(getString(R.string.lock_unlock));
		unlockButton.setOnClickListener(new UnlockSelectedClickListener(this));

		Button cancelButton = (Button) findViewById(ViewIds.b_layout_restore_delete_cancel_cancel);
		cancelButton.setOnClickListener(new EditModeToggleListener(this));

		listView = (ListView) findViewById(R.id.lv_layout_main_listview_content);
		// Starts empty; LoadAppsTask started from onResume fills it after the adapter is already
		// bound.
		appItems = new ArrayList<AppItem>();
		adapter = new LockedAppAdapter(this, this, LayoutIds.row_lock_app,
				appItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AppRowClickListener(this));

		listView.setOnItemLongClickListener(new AppRowLongClickListener(this));
		// This instance is never executed; onResume sees it is not RUNNING and replaces it with a
		// fresh one, since an AsyncTask can run only once.
		loadTask = new LoadAppsTask(this, this);

		// Without usage-stats permission the prompt appears on every creation of this activity;
		// its buttons use the first-time listeners, while onActivityResult uses the retry
		// listeners.
		if (!BmsUtils.hasUsageStatsPermission(this)) {
			final View view = View.inflate(context,
					LayoutIds.dialog_prompt_usage_access, null);
			TextView textTitle = (TextView) view
					.findViewById(R.id.dialog_info_title);
			TextView textMsg = (TextView) view
					.findViewById(R.id.dialog_info_message);
			Button btnOk = (Button) view.findViewById(R.id.dialog_info_btnok);
			Button btnDontRemind = (Button) view
					.findViewById(R.id.dialog_info_btn_cancle);


			textTitle.setText(getResources().getString(
					R.string.lock_app_title));
			textMsg.setText(getResources().getString(
					R.string.lock_enable_usage_access_dialog));

			usageDialog = new Dialog(context);
			usageDialog.getWindow().getDecorView()
					.setBackgroundResource(android.R.color.transparent);
			usageDialog.setContentView(view);

			DisplayMetrics dm = getResources().getDisplayMetrics();
			int width = dm.widthPixels;
			usageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
			// Integer arithmetic gives thirteen fourteenths of the screen width, e.g. 1080 px
			// gives 14040 / 14 = 1002 px, with height fitting the content.
			usageDialog.getWindow().setLayout(width * 13 / 14,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			usageDialog.setCancelable(true);
			usageDialog.show();

			btnOk.setOnClickListener(new UsageAccessSettingsListener(this));
			btnDontRemind
					.setOnClickListener(new UsageAccessDismissListener(this));
		}
	}

	/**
	 * Called when add button is pressed
	 */
	public void onClickAdd(View view) {
		// Request code 1 is the only code onActivityResult reacts to.
		returningFromAdd = false;
		startActivityForResult(new Intent(context, SelectAppActivity.class),
				1);
		// Passing 0 for both animations switches off the transition into the picker.
		overridePendingTransition(0, 0);
	}

	/**
	 * Called when edit button is pressed. Toggles edit mode.
	 */
	public void onClickEdit(View view) {
		// Entering edit mode starts with unlock disabled, since nothing is selected yet.
		if (editMode == modeNormal) {
			editMode = modeEdit;
			addEditHelpLayout.setVisibility(View.GONE);
			restoreDeleteCancelLayout.setVisibility(View.VISIBLE);
			unlockButton.setText(getString(R.string.lock_unlock));
			unlockButton.setEnabled(false);
		} else {
			editMode = modeNormal;
			addEditHelpLayout.setVisibility(View.VISIBLE);
			restoreDeleteCancelLayout.setVisibility(View.GONE);
		}
		// Called in both branches so every row redraws for the new mode.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Called when help button is pressed
	 */
	public void onClickHelp(View view) {
		BmsUtils.showDialogWithTitleAndFlag(this, "",
				getString(R.string.help_lock_app));
	}

	@Override
	protected void onResume() {
		// A task still RUNNING is left alone rather than started twice; otherwise a new instance
		// runs on each resume, so the list reloads every time the screen returns.
		if (loadTask != null && !loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
			loadTask = new LoadAppsTask(this, this);
			loadTask.execute(null, null, null);
		}
		// Runs on every resume, so the lock service is restarted even if it was stopped.
		AppLockHelper.startLockService(this);
		BmsUtils.isNetworkConnected(this);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed on destroy so it does not outlive its window; the load task is
		// cancelled with interruption allowed so it stops working for a dead activity.
		super.onDestroy();
		if (usageDialog != null && usageDialog.isShowing())
			usageDialog.dismiss();
		if (loadTask != null)
			loadTask.cancel(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled results or other request codes leave state untouched.
		if (resultCode == RESULT_OK
				&& requestCode == 1) {
			returningFromAdd = true;
			needsRefresh = true;

			// Same dialog as in onCreate but wired to the retry listeners, so after adding an app
			// the user is asked again.
			if (!BmsUtils.hasUsageStatsPermission(this)) {
				final View view = View.inflate(context,
						LayoutIds.dialog_prompt_usage_access, null);
				TextView textTitle = (TextView) view
						.findViewById(R.id.dialog_info_title);
				TextView textMsg = (TextView) view
						.findViewById(R.id.dialog_info_message);
				Button btnOk = (Button) view.findViewById(R.id.dialog_info_btnok);
				Button btnDontRemind = (Button) view
						.findViewById(R.id.dialog_info_btn_cancle);

				textTitle.setText(getResources().getString(
						R.string.lock_app_title));
				textMsg.setText(getResources().getString(
						R.string.lock_enable_usage_access_dialog));

				usageDialog = new Dialog(context);
				usageDialog.getWindow()
						.getDecorView()
						.setBackgroundResource(
								android.R.color.transparent);
				usageDialog.setContentView(view);

				DisplayMetrics dm = getResources().getDisplayMetrics();
				int width = dm.widthPixels;
				usageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
				usageDialog.getWindow().setLayout(width * 13 / 14,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				usageDialog.setCancelable(true);
				usageDialog.show();

				btnOk.setOnClickListener(new UsageAccessRetryListener(this));
				btnDontRemind
						.setOnClickListener(new UsageAccessRetryDismissListener(
								this));
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Runs on every back press, whether it leaves edit mode or closes the screen.
		BmsUtils.setPendingCount(1);
		// In edit mode, back only returns to normal mode and the activity stays open.
		if (editMode == modeEdit) {
			editMode = modeNormal;
			addEditHelpLayout.setVisibility(View.VISIBLE);
			restoreDeleteCancelLayout.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The home key launches the launcher and closes this screen, and the event still goes on
		// to the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
			Intent homeIntent = new Intent(Intent.ACTION_MAIN);
			homeIntent.addCategory(Intent.CATEGORY_HOME);
			startActivity(homeIntent);
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Long click context menu
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		// Only the app list gets items; item id and order both equal the index in the
		// lock_context_menu array, so id 0 is its first entry.
		if (v.getId() == R.id.lv_layout_main_listview_content) {
			String[] menuItems = getResources().getStringArray(
					ArrayIds.lock_context_menu);
			for (int i = 0; i < menuItems.length; i++) {
				menu.add(Menu.NONE, i, i, menuItems[i]);
			}
		}

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		// info.position is used directly as an index into appItems, which relies on the list
		// showing appItems in the same order.
		int menuItemIndex = item.getItemId();
		AppItem appItem = appItems.get(info.position);
		AppInfo3 appInfo = (AppInfo3) appItem.info;

		// The delete is tried only for item 0 because of short-circuit evaluation; a count above 0
		// means a row was actually removed, and only then is the UI updated.
		if (menuItemIndex == 0 && LockAppDatabaseHelper.deleteApp(appInfo.appId) > 0) {
			appItems.remove(appItem);
			// A new adapter is built and stored in the field, so getAdapter returns it from now on
			// instead of the one made in onCreate.
			adapter = new LockedAppAdapter(this, context,
					LayoutIds.row_lock_app, appItems);
			listView.setAdapter(adapter);
			// With the last app gone, the description replaces the list, edit mode is left, both
			// bars are hidden and key_protect_has_app is stored as false.
			if (adapter.isEmpty()) {
				layoutTextDesc.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				if (editMode == modeEdit) {
					editMode = modeNormal;
					restoreDeleteCancelLayout.setVisibility(View.GONE);
				}
				addEditHelpLayout.setVisibility(View.GONE);
				prefs.putBoolean("key_protect_has_app", false);
			}
			// The lock_unlocked string is a format pattern filled with the app's label.
			String message = String.format(context.getResources().getString(
					R.string.lock_unlocked), appInfo.label);
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

			// A backup job is started after each successful unlock so stored data follows the
			// change.
			SafeBoxBackup.startBackupJob(context);
		}
		// The superclass result is returned whether or not anything was deleted.
		return super.onContextItemSelected(item);
	}

}
