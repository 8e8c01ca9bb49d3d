/*
 * Shows apps with recorded connections as an expandable list, one group per uid, each with its app
 * name, icon, package, sent and received byte totals, and the addresses stored for it. loadList
 * queries the iptable table through RuleStore into the shared cursor field, and buildGroupList
 * reads that cursor to build the groups for ConnectionListAdapter. Traffic comes from
 * TrafficStats, or from Wi-Fi NetworkStatsManager buckets when TrafficStats reports nothing on API
 * 23 and later. Groups start expanded, the buttons and list events are handled by separate
 * listener classes, and onDestroy closes the cursor.
 */
package com.braverex.networkmoniter;

import com.braverex.mobile.bms.batman.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConnectionGroup;
import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.CloseClickListener10;
import unnamed.ConnectionClickListener;
import unnamed.ConnectionEntry;
import unnamed.ConnectionListAdapter;
import unnamed.ConnectionRecord;
import unnamed.GroupCollapseListener;
import unnamed.GroupExpandListener;
import unnamed.LayoutIds;
import unnamed.NetworkUtils;
import unnamed.RefreshClickListener;
import unnamed.RuleStore;
import unnamed.StringResources;
import unnamed.UninstallClickListener4;
import unnamed.ViewIds;

public class Networkmoniter extends Activity {
	private ConnectionListAdapter adapter;
	private ExpandableListView expandableList;
	private ArrayList<AppConnectionGroup> groupList;
	/**
	 * Holds the per-uid query result; loadList replaces it on each call, and buildGroupList reads
	 * it to the end.
	 */
	Cursor cursor = null;
	RuleStore dbHelper;

	public static ArrayList<AppConnectionGroup> getGroupList(Networkmoniter networkmoniter) {
		return networkmoniter.groupList;
	}

	public static ConnectionListAdapter getAdapter(Networkmoniter networkmoniter) {
		return networkmoniter.adapter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.networkmoniter);

		TextView txbanner = (TextView) findViewById(ViewIds.tv_banner_bms_back_title);
		txbanner.setText(getString(StringResources.access_internet_list_title));

		ImageButton btnClose = (ImageButton) findViewById(ViewIds.ib_banner_bms_back_back);
		btnClose.setOnClickListener(new CloseClickListener10(this));
		// RuleStore has to be set before loadList, which queries its database.
		dbHelper = RuleStore.getInstance(this.getApplicationContext());
		loadList();
		Button btnrefresh=(Button) findViewById(R.id.btn_refresh);
		btnrefresh.setText(getString(StringResources.refresh));
		btnrefresh.setOnClickListener(new RefreshClickListener(this));
		
		Button btnuninstall=(Button) findViewById(R.id.btn_uninstall);
		btnuninstall.setText(getString(StringResources.uninstall));
		btnuninstall.setOnClickListener(new UninstallClickListener4(this));
	}

	@Override
	protected void onStart() {

		// Writes the log line only when the AppPrefs debug flag is on, with false as its default.
		final boolean dbg = AppPrefs.getInstance(this.getApplicationContext()).isDebugLogEnabled(
				false);

		if (dbg) {
			BmsUtils
					.appendBmsLog("LOG::Networkmoniter::onStart()");
		}

		super.onStart();
	}

	public final void loadList() {
		// Returns one row per uid, with rowid aliased as _id and the row count, highest uid first.
		cursor = dbHelper
				.getReadableDatabase()
				.rawQuery(
						"SELECT rowid as _id,uid,count(id) FROM 'iptable' group by uid  order by uid DESC",
						null);

		// An empty store only shows a toast; the list is still built and set, with no groups.
		if (RuleStore.isEmpty()) {
			Toast.makeText(getApplicationContext(),
					getString(StringResources.no_connection_yet),
					Toast.LENGTH_LONG).show();
		}

		expandableList = (ExpandableListView) findViewById(R.id.exp_list);
		groupList = buildGroupList();
		adapter = new ConnectionListAdapter(Networkmoniter.this, groupList);
		expandableList.setAdapter(adapter);
		// Every group is expanded when the list is first shown.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			expandableList.expandGroup(i);
		}

		expandableList.setOnChildClickListener(new ConnectionClickListener(
				this));
		expandableList.setOnGroupExpandListener(new GroupExpandListener(this));
		expandableList
				.setOnGroupCollapseListener(new GroupCollapseListener(this));
	}

	@SuppressLint("NewApi")
	private ArrayList<AppConnectionGroup> buildGroupList() {

		ArrayList<AppConnectionGroup> tempgroupList = new ArrayList<AppConnectionGroup>();
		// Each cursor row becomes one group; the cursor ends up past its last row, so a fresh
		// query is needed for each build.
		while (cursor.moveToNext()) {
			AppConnectionGroup pGroup = new AppConnectionGroup();
			int uid = RuleStore.getUid(cursor);
			ConnectionEntry entry = new ConnectionEntry(getApplicationContext(), uid);
			long tstatsreceive = TrafficStats.getUidRxBytes(entry.uid);
			long tstatsSend = TrafficStats.getUidTxBytes(entry.uid);

			// Fall back to NetworkStatsManager when TrafficStats reports nothing
			if ((tstatsreceive <= 0) && (tstatsSend <= 0) && (Build.VERSION.SDK_INT > 22)) {
				NetworkStats networkStats = null;
				NetworkStatsManager networkStatsManager = (NetworkStatsManager) this.getSystemService(this.NETWORK_STATS_SERVICE);
				// Totals restart from zero so a negative TrafficStats result is not added to the
				// bucket sums.
				tstatsreceive = 0;
				tstatsSend = 0;

				try{
					// Only Wi-Fi traffic for this uid is queried, from time 0 to now.
					networkStats = networkStatsManager.queryDetailsForUid(
							ConnectivityManager.TYPE_WIFI,
							"",
							0,
							System.currentTimeMillis(),
							uid);
					NetworkStats.Bucket bucket;
					// Received and sent bytes are summed across all buckets returned.
					while (networkStats.hasNextBucket()) {
						bucket = new NetworkStats.Bucket();
						networkStats.getNextBucket(bucket);
						tstatsreceive += bucket.getRxBytes();
						tstatsSend += bucket.getTxBytes();


					}
				} catch (SecurityException e1) {
					e1.printStackTrace();
				}
				catch(Exception ex){

				} finally {
					// The stats object is closed in finally so it is released even when the query
					// or the loop fails.
					if (networkStats != null) {
						networkStats.close();
					}
				}
			}

			String receive = NetworkUtils.formatFileSize(tstatsreceive);
			String send = NetworkUtils.formatFileSize(tstatsSend);
			pGroup.appName = entry.getAppName();
			// processName is filled with the traffic line, for example the up label, the sent
			// size, then the down label and the received size.
			pGroup.processName = getString(StringResources.up) + " " + send+ "  "
					+ getString(StringResources.down) + " " + receive;
			pGroup.icon = entry.getIcon();
			pGroup.uid = uid;
			pGroup.packageName = entry.getPackageName();
			List<String> connectionList = dbHelper.getAddresses(entry.uid);
			ArrayList<ConnectionRecord> connects = new ArrayList<ConnectionRecord>();

			// Each group's children start with a label row, followed by one row per stored
			// address.
			ConnectionRecord eRR = new ConnectionRecord();
			eRR.ipAddress = getString(StringResources.ip_connect);
			connects.add(eRR);
			for (int i = 0; i < connectionList.size(); i++) {
				ConnectionRecord eR = new ConnectionRecord();

				eR.ipAddress = connectionList.get(i).toString();
				connects.add(eR);
			}
			pGroup.connections = connects;
			tempgroupList.add(pGroup);

		}

		return tempgroupList;

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Any exception from closing the cursor is ignored.
		try {
			cursor.close();
		} catch (Exception ex) {

		}
	}
}
