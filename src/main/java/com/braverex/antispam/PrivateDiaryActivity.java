package com.braverex.antispam;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.AppEntry;
import unnamed.BlockNotifier;
import unnamed.BmsUtils;
import unnamed.DiaryBackClickListener;
import unnamed.DiaryClearLogListener;
import unnamed.DiaryEntry;
import unnamed.DiaryItemClickListener;
import unnamed.DiaryLoadTask;
import unnamed.DiaryRowAdapter;
import unnamed.DiaryScrollListener;
import unnamed.ContextRunnable;
import unnamed.LayoutIds;
import unnamed.PrivateDiaryDatabase;
import unnamed.ResourceIds2;

/**
 * Private diary log, loaded in pages of 20 from the newest entry backwards as the user scrolls.
 */
public class PrivateDiaryActivity extends Activity {

	AppPrefs settings;

	private final int initialPage = 1;
	public DiaryEntry selectedItem;
	public boolean scrollLocked = false;
	DiaryLoadTask loadMoreTask;
	private ArrayList<DiaryEntry> diaryItems = new ArrayList<DiaryEntry>();

	private int remaining = -1;
	private boolean loadingMore = false;
	private DiaryRowAdapter adapter = null;
	private int lastVisible = 0;

	ListView listView;
	private ProgressBar loadMoreProgress;






	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.private_diary_layout);

		// The database singleton takes its context from this static field, so it must be set
		// before getInstance below.
		PrivateDiaryDatabase.appContext = this;

		settings = AppPrefs.getInstance(this);

		ImageButton btnBack = (ImageButton) findViewById(ResourceIds2.back_sms_spam_th);
		btnBack.setOnClickListener(new DiaryBackClickListener(this));

		TextView txtTitle = (TextView) findViewById(ResourceIds2.notice_title_textview);

		txtTitle.setText(getString(R.string.notice_private_diary));

		TextView emptyView = (TextView) findViewById(android.R.id.empty);
		listView = (ListView) findViewById(ResourceIds2.privateDiaryListView);
		scrollLocked = false;


		// Setup the footer view
		LayoutInflater inflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout footerView = (RelativeLayout) inflater.inflate(
				R.layout.load_more_footer, listView, false);
		loadMoreProgress = (ProgressBar) footerView
				.findViewById(ResourceIds2.load_more_progressBar);
		// Added before setAdapter, as older ListView versions require for footers.
		listView.addFooterView(footerView, null, false);

		adapter = new DiaryRowAdapter(this, diaryItems);
		listView.setAdapter(adapter);

		PrivateDiaryDatabase.getInstance().openDatabase();
		if (PrivateDiaryDatabase.getCount() == 0)
			emptyView.setText(getString(R.string.empty_list));
		else
			emptyView.setText("");
		listView.setEmptyView(emptyView);
		listView.setOnScrollListener(new DiaryScrollListener(this));

		listView.setOnItemClickListener(new DiaryItemClickListener(this));

		// Load initial page
		diaryItems = loadNextPage();
		if (diaryItems != null && diaryItems.size() > 0)
			for (DiaryEntry entry : diaryItems)
				adapter.add(entry);

		if (settings.isCloudBackupEnabled(false) == true) {
			/* Add notification to alert reset login */
			BlockNotifier.showResetLoginNotification(getApplicationContext());
		} else {

			// Tạo intent
			Intent notificationIntent = new Intent();
			notificationIntent.setClassName(this,
					"com.braverex.ui.activity.BMSActivity");
			// An open main screen is reused.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			notificationIntent.putExtra("ACTION_RESET_LOGIN_FROM_NOTIFY",
					true);
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
					notificationIntent, 0);

			// Thiết lập 1 remoteview
			RemoteViews contentView = new RemoteViews(
					this.getPackageName(), LayoutIds.notify);
			contentView.setImageViewResource(ResourceIds2.imagenotify,
					R.drawable.icon_bms_notify);
			contentView.setTextViewText(ResourceIds2.textnotify,
					getString(R.string.version));
			contentView.setTextViewText(ResourceIds2.texttitnotify,
					getString(R.string.title));
			Notification notification = null;
			// Android O and later need a channel id, given to the builder; older versions build
			// the notification by hand.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				notification = new Notification.Builder(getApplicationContext(),
                        "bms_notification_channel_01")
						.setSmallIcon(R.drawable.ic_notify_small)
						.setContentIntent(contentIntent)
						.setCustomContentView(contentView).build();
				notification.flags = Notification.FLAG_ONGOING_EVENT;
			} else {
				notification = new Notification();
				notification.contentView = contentView;
				notification.contentIntent = contentIntent;
				notification.icon = R.drawable.ic_notify_small;
				notification.flags = Notification.FLAG_ONGOING_EVENT;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					notification.priority = Notification.PRIORITY_MIN;
				}
			}
			NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// A fixed id of 1411 replaces the previous ongoing notification rather than stacking
			// new ones.
			mNotificationManager.notify(1411, notification);

			BmsUtils.smsStatusText = getString(R.string.version);
			try {
				BmsUtils.updateWidgetView(getApplicationContext(),
						Class.forName("com.braverex.ui.activity.BMSActivity"));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		// Opening the diary counts as seeing the blocks, so the block counters restart at zero.
		BlockNotifier.callBlockedCount = 0;
		BlockNotifier.smsBlockedCount = 0;

		AppEntry clearLog = new AppEntry(1, getString(R.string.clear_log),
				getResources().getDrawable(R.drawable.closebut));
		clearLog.selected = true;


		Thread updAppinfo = new Thread(new ContextRunnable(this));
		updAppinfo.start();


	}

	@Override
	protected void onStart() {
		// if logging is enabled
		if (settings.isLoggingEnabled(false) == true) {
			BmsUtils.appendBmsLog("LOG::PrivateDiaryActivity::onStart()");
		}
		super.onStart();
	}

	/**
	 * loadingMore blocks re-entry while a page loads; the task is expected to clear it through
	 * clearLoadingMore.
	 */
	public final void loadMore() {
		if (!loadingMore) {
			loadingMore = true;

			if (loadMoreTask != null)
				loadMoreTask.cancel(true);
			loadMoreTask = new DiaryLoadTask(this, adapter);
			loadMoreTask.execute(null, null, null);
		}
	}

	public final ArrayList<DiaryEntry> loadNextPage() {
		PrivateDiaryDatabase.getInstance().openDatabase();
		scrollLocked = false;

		// -1 marks not yet counted; the total is read once, then reduced page by page.
		if (remaining == -1)
			remaining = PrivateDiaryDatabase.getCount();
		ArrayList<DiaryEntry> entries = null;
		// Pages of 20 entries, read from the end of the log backwards
		if (remaining > 20) {
			entries = PrivateDiaryDatabase.getEntriesRange(
					remaining - 20,
					20);
			remaining -= 20;
		} else {
			entries = PrivateDiaryDatabase.getEntriesRange(0, remaining);
			remaining = 0;
		}

		return entries;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	public void showPopupMenu(View v) {
		PrivateDiaryDatabase.getInstance().openDatabase();
		if (PrivateDiaryDatabase.getCount() == 0) { // Khong co logs
			BmsUtils.showToast(getApplicationContext(),
					getString(R.string.empty_list), Toast.LENGTH_LONG);
			return;
		}
		BmsUtils.showDialogWithCallback(PrivateDiaryActivity.this,
				getString(R.string.xoa_logs_scan),
				new DiaryClearLogListener(PrivateDiaryActivity.this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	public static int setRemaining(PrivateDiaryActivity instance, int r) {
		instance.remaining = r;
		return r;
	}

	public static DiaryRowAdapter getAdapter(PrivateDiaryActivity instance) {
		return instance.adapter;
	}

	public static int setLastVisible(PrivateDiaryActivity instance, int i) {
		instance.lastVisible = i;
		return i;
	}

	public static boolean clearLoadingMore(PrivateDiaryActivity instance) {
		instance.loadingMore = false;
		return false;
	}

	public static ProgressBar getLoadMoreProgress(PrivateDiaryActivity instance) {
		return instance.loadMoreProgress;
	}

	public static boolean isLoadingMore(PrivateDiaryActivity instance) {
		return instance.loadingMore;
	}

	public static int getLastVisible(PrivateDiaryActivity instance) {
		return instance.lastVisible;
	}
}
