/*
 * Message thread screen for one phone number. onCreate resolves the number and thread id from the
 * intent, shows the contact name, and sets up a pull-to-refresh grid backed by MessageListAdapter.
 * It then starts a LoadMoreMessagesTask for the first batch. The list, adapter and conversation
 * manager are static fields, and many static getters and setters expose the private paging, menu
 * and view state to the helper classes that load, send and react to clicks. onResume registers the
 * SMS update receiver and restarts loading from offset 0 unless a load is running. onPause
 * unregisters the receiver. isForeground tells ShowNotifySafeBoxService whether to skip a message
 * notification.
 */
package com.braverex.safebox.message;

import com.braverex.mobile.bms.batman.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;

import unnamed.SmsRefreshTask;
import unnamed.ContactHelper;
import unnamed.ContactDatabase;
import unnamed.ContactSettings;
import unnamed.ContactRecord;
import unnamed.BmsUtils;
import unnamed.BmsUtils;
import unnamed.SimSmsSender;
import unnamed.SendStatusHandler;
import unnamed.SmsCounterWatcher;
import unnamed.SendClickListener;
import unnamed.CancelNotificationTask;
import unnamed.MessageLoadHandler;
import unnamed.MessageCloseClickListener;
import unnamed.DialClickListener;
import unnamed.SmsUpdateReceiver;
import unnamed.GridLoadCallback;
import unnamed.GridReloadCallback;
import unnamed.CheckToggleListener;
import unnamed.ItemLongClickListener;
import unnamed.MessageListAdapter;
import unnamed.LoadMoreMessagesTask;
import unnamed.SafeBoxSmsUtils;
import unnamed.MessageRecord;
import unnamed.BmsUtils;
import com.handmark.pulltorefresh.library.PullToRefreshGridView.Mode;
import unnamed.ArrayIds;
import unnamed.ViewIds5;

public class BkavMessageActivity extends Activity {
	@SuppressLint("HandlerLeak")
	public static final Handler uiHandler = new SendStatusHandler();
	/**
	 * True only between onResume and onPause; the notification service reads it to suppress
	 * message notifications while this screen is open.
	 */
	public static boolean isForeground = false;
	/**
	 * Paging state read and written by the load task through the static accessors; onResume resets
	 * offset and loadedTotal but leaves pageIndex as it is.
	 */
	private int pageIndex = 1;
	private int offset = 0;
	private int loadedTotal = 0;
	/**
	 * 0 is the normal mode and 1 a second mode that the first back press leaves; see onKeyDown.
	 */
	private int menuMode;
	private int threadId;
	public SimSmsSender safeBoxHelper;
	private Context context;
	private String[] contextMenuItems;
	private String contactName;
	private String phoneNumber;
	private LoadMoreMessagesTask loadTask;
	/**
	 * Static so getMessages works without an instance; each onCreate replaces the list and each
	 * reload in onResume empties it.
	 */
	private static ArrayList<MessageRecord> messages;
	private GridView messageGrid;
	private PullToRefreshGridView pullToRefreshGrid;
	private static ContactSettings conversationManager;
	private static MessageListAdapter messageAdapter;
	@SuppressLint("HandlerLeak")
	private Handler loadHandler = new MessageLoadHandler(
			BkavMessageActivity.this);
	public boolean openFromContact = false;
	int expectedState;
	public Dialog dialog;
	public ClipboardManager clipboard;

	private ImageView avatarView;
	public PendingIntent pendingIntent;
	public PendingIntent replyIntent;
	private Resources resources;
	TextView phoneNumberView;
	BroadcastReceiver updateReceiver;
	private EditText smsInput;
	ImageView callButton;
	public SmsRefreshTask dataHelper;

	IntentFilter filter;

	/**
	 * Each static setter stores the value in the given instance and returns it unchanged, so
	 * callers can use it inline.
	 */
	public static int setOffset(BkavMessageActivity bkavMessageActivity, int i) {
		bkavMessageActivity.offset = i;
		return i;
	}

	public static Resources setResources(
			BkavMessageActivity bkavMessageActivity, Resources resources) {
		bkavMessageActivity.resources = resources;
		return resources;
	}

	public static LoadMoreMessagesTask getLoadTask(com.braverex.safebox.message.BkavMessageActivity bkavMessageActivity) {
		return bkavMessageActivity.loadTask;
	}

	public static LoadMoreMessagesTask setLoadTask(com.braverex.safebox.message.BkavMessageActivity bkavMessageActivity, LoadMoreMessagesTask
			asyncTaskLoad1) {
		bkavMessageActivity.loadTask = asyncTaskLoad1;
		return asyncTaskLoad1;
	}

	/**
	 * Raw ArrayList type, so callers get no element type check.
	 */
	public static ArrayList getMessages() {
		return messages;
	}

	public static String[] setContextMenuItems(
			BkavMessageActivity bkavMessageActivity, String[] strings) {
		bkavMessageActivity.contextMenuItems = strings;
		return strings;
	}

	public static int getThreadId(BkavMessageActivity bkavMessageActivity) {
		return bkavMessageActivity.threadId;
	}

	public static int setLoadedTotal(BkavMessageActivity bkavMessageActivity,
	                                 int i) {
		bkavMessageActivity.loadedTotal = i;
		return i;
	}

	public static MessageListAdapter getMessageAdapter() {
		return messageAdapter;
	}

	public static int setThreadId(BkavMessageActivity bkavMessageActivity, int i) {
		bkavMessageActivity.threadId = i;
		return i;
	}

	public static ContactSettings getConversationManager() {
		return conversationManager;
	}

	public static Context getContext(BkavMessageActivity bkavMessageActivity) {
		return bkavMessageActivity.context;
	}

	public static int setMenuMode(BkavMessageActivity bkavMessageActivity, int i) {
		bkavMessageActivity.menuMode = i;
		return i;
	}

	public static String getNumber(BkavMessageActivity bkavMessageActivity) {
		return bkavMessageActivity.phoneNumber;
	}

	public static int setPageIndex(BkavMessageActivity bkavMessageActivity,
	                               int i) {
		bkavMessageActivity.pageIndex = i;
		return i;
	}

	public static Handler getHandler(BkavMessageActivity bkavMessageActivity) {
		return bkavMessageActivity.loadHandler;
	}

	public static int getMenuMode(BkavMessageActivity bkavMessageActivity) {
		return bkavMessageActivity.menuMode;
	}

	public static Resources getResources2(
			BkavMessageActivity bkavMessageActivity) {
		return bkavMessageActivity.resources;
	}

	public static String[] getContextMenuItems(
			BkavMessageActivity bkavMessageActivity) {
		return bkavMessageActivity.contextMenuItems;
	}

	public static int getPageIndex(BkavMessageActivity bkavMessageActivity) {
		return bkavMessageActivity.pageIndex;
	}

	public static EditText getSmsInput(BkavMessageActivity bkavMessageActivity) {
		return bkavMessageActivity.smsInput;
	}

	public static int getOffset(BkavMessageActivity bkavMessageActivity) {
		return bkavMessageActivity.offset;
	}

	public static int getLoadedTotal(BkavMessageActivity bkavMessageActivity) {
		return bkavMessageActivity.loadedTotal;
	}

	public static GridView getMessageGrid(BkavMessageActivity bkavMessageActivity) {
		return bkavMessageActivity.messageGrid;
	}

	public static PullToRefreshGridView getPullToRefreshGridView(
			BkavMessageActivity bkavMessageActivity) {
		return bkavMessageActivity.pullToRefreshGrid;
	}

	@Override
	public void onConfigurationChanged(Configuration theConfig) {
		super.onConfigurationChanged(theConfig);

	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.detail_sms);

		BmsUtils.cancelNotification(getApplicationContext());
		BmsUtils.setPendingCount(0);

		safeBoxHelper = SimSmsSender.create(this);
		openFromContact = getIntent().getBooleanExtra(
				"open_from_contact", false);

		// Set to 1 here and nothing in this class changes it, so the check in onResume passes
		// unless outside code writes this field.
		expectedState = 1;
		avatarView = (ImageView) findViewById(ViewIds5.action_bar_avatar);
		avatarView.setOnClickListener(new MessageCloseClickListener(
				BkavMessageActivity.this));
		Intent nextIntent = getIntent();
		// -1 means no thread id was passed. It is then looked up from the phone number, since any
		// value of 0 or below is treated as unknown.
		this.threadId = nextIntent.getIntExtra("thread_id", -1);
		// Nhan len gia tri phoneNumber tu Intent
		this.phoneNumber = nextIntent.getStringExtra("number");

		// A missing number becomes an empty string, so the lookups and setText below never receive
		// null.
		if (null == this.phoneNumber)
			this.phoneNumber = "";

		// When the lookup returns a number, its formatting is stripped and the result replaces the
		// number from the intent; a null result keeps the original number.
		String normalNumber = ContactHelper.lookupNumber(this,
				this.phoneNumber);

		if (normalNumber != null)
			this.phoneNumber = BmsUtils.stripPhoneFormatting(normalNumber);
		// kiem tra ve so dien thoai trong danh ba
		// bai khi vao thong tin va doi chieu trong database
		context = this;
		this.contactName = ContactHelper.getContactName(context, this.phoneNumber);
		phoneNumberView = (TextView) findViewById(ViewIds5.action_bar_phone_number);
		// Shows the contact name when there is a non-empty one, and otherwise the number itself.
		if (contactName != null && !contactName.equals("")) {
			phoneNumberView.setText(contactName);
		} else {
			phoneNumberView.setText(this.phoneNumber);
		}
		// Click button call
		callButton = (ImageView) findViewById(ViewIds5.action_bar_call);
		callButton.setOnClickListener(new DialClickListener(this));
		this.menuMode = 0;
		clipboard = (ClipboardManager) this
				.getSystemService(Activity.CLIPBOARD_SERVICE);
		this.resources = this.getResources();
		conversationManager = ContactSettings
				.getInstance(BkavMessageActivity.this);

		if (this.threadId <= 0)
			this.threadId = SafeBoxSmsUtils.getStoredThreadId(
					this.context, this.phoneNumber);
		// Uses the id after the fallback lookup, so a thread found only by number is marked read
		// too.
		ContactSettings.markThreadRead(threadId);

		ContactDatabase.getInstance(context);
		// The recipient found here is handed to the send button listener below.
		ContactRecord recipient = ContactDatabase.findContact(
				context, this.phoneNumber);
		// Stops the shared player if it is still playing when the thread opens.
		if (BmsUtils.player != null && BmsUtils.player.isPlaying()) {
			BmsUtils.player.stop();
		}

		filter = new IntentFilter();
		// Highest priority, so this receiver comes first among receivers of an ordered broadcast
		// of this action.
		filter.setPriority(Integer.MAX_VALUE);
		filter.addAction("bkav.bpb.main.update.sms");
		// Built once here but registered in onResume and unregistered in onPause, so updates
		// arrive only while the screen is visible.
		updateReceiver = new SmsUpdateReceiver(BkavMessageActivity.this);

		messages = new ArrayList<>();
		messageAdapter = new MessageListAdapter(
				BkavMessageActivity.this);
		pullToRefreshGrid = (PullToRefreshGridView) findViewById(ViewIds5.detail_list);
		pullToRefreshGrid.setMode(Mode.PULL_FROM_START);
		pullToRefreshGrid.setOnRefreshListener(new GridLoadCallback(
				BkavMessageActivity.this));
		pullToRefreshGrid.setOnRefreshListener(new GridReloadCallback(
				BkavMessageActivity.this));
		messageGrid = pullToRefreshGrid.getRefreshableView();
		// Registers the inner grid, not the pull-to-refresh wrapper, for the long-press context
		// menu.
		registerForContextMenu(this.messageGrid);
		messageGrid.setAdapter(messageAdapter);
		// Normal transcript mode scrolls to new rows only when the grid is already showing its
		// last row.
		messageGrid.setTranscriptMode(GridView.TRANSCRIPT_MODE_NORMAL);

		messageGrid.setOnItemClickListener(new CheckToggleListener(
				BkavMessageActivity.this));
		messageGrid.setOnItemLongClickListener(new ItemLongClickListener(
				BkavMessageActivity.this));

		TextView charCounter = (TextView) findViewById(ViewIds5.message_num_count);
		this.smsInput = (EditText) findViewById(ViewIds5.sms_input);
		this.smsInput
				.addTextChangedListener(new SmsCounterWatcher(
						BkavMessageActivity.this, charCounter));
		// The keyboard is kept hidden at start both through the input manager and the window
		// soft-input mode.
		InputMethodManager manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(smsInput.getWindowToken(), 0);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		this.findViewById(ViewIds5.talk_sms_send).setOnClickListener(
				new SendClickListener(BkavMessageActivity.this,
						recipient, manager));

		// First load for the resolved thread; the task gets this activity twice, 12 and the thread
		// id, and runs with three null Long parameters.
		loadTask = new LoadMoreMessagesTask(
				BkavMessageActivity.this, this,
				12, threadId);
		loadTask.execute(new Long[]{null, null, null});
	}

	public void onMessageBack(View v) {
		finish();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cancelling here leaves the task not RUNNING, so the next onResume starts a fresh load.
		loadTask.cancel(true);
	}

	@Override
	public void onResume() {
		// finish() only schedules the close, so the rest of this method still runs.
		if (1 != this.expectedState) {
			this.finish();
		}
		isForeground = true;
		// The notification work runs on a new thread so it does not block resume.
		Thread t = new Thread(new CancelNotificationTask(this));
		t.start();
		registerReceiver(updateReceiver, filter);
		// Right after onCreate the first task is normally still RUNNING, so no second load starts.
		// After onStop it is cancelled, so the list is cleared and reloaded from offset 0.
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			this.offset = 0;
			this.loadedTotal = 0;
			messages.clear();
			if (this.threadId <= 0)
				this.threadId = SafeBoxSmsUtils.getStoredThreadId(
						this.context, this.phoneNumber);

			loadTask = new LoadMoreMessagesTask(
					BkavMessageActivity.this, this,
					12, threadId);
			loadTask.execute(new Long[]{null, null, null});
		}

		BmsUtils.finishIfNotLoggedIn(this);
		super.onResume();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Cleared before unregistering, so the notification service stops treating this screen as
		// open.
		isForeground = false;
		unregisterReceiver(updateReceiver);
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		this.finish();
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In mode 1, the first back press (repeat count 0) returns to mode 0, reloads the context
		// menu labels, redraws the list and consumes the key. Otherwise back and other keys go on
		// to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)
				&& this.menuMode == 1) {
			this.menuMode = 0;
			this.contextMenuItems = this.resources
					.getStringArray(ArrayIds.message_detail_context_menu);
			messageAdapter.notifyDataSetChanged();
			return true;
		}
		// Opens the launcher and finishes, then still hands the key to the default handler.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			Intent homeIntent = new Intent(Intent.ACTION_MAIN);
			homeIntent.addCategory(Intent.CATEGORY_HOME);
			startActivity(homeIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
