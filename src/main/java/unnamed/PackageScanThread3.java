/*
 * Runs one privacy scan on a background thread and leaves its results in PrivacyFragment's static
 * counters and in text fields on the fragment. It first resets the counters. On rooted devices it
 * counts the apps in the iptable table, then adds each tracked app's new traffic to its mobile or
 * Wi-Fi totals and sums the system warnings. Last, it walks the installed non-system packages and
 * counts them by requested permission groups. The thread checks listener.stopRequested after each
 * package, and it posts fragment.updateRunnable after each counted package and once more at the
 * end.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;

/* Luồng quét phân quyền các ứng dụng cài đặt trên máy. */
final class PackageScanThread3 extends Thread
{
	/**
	 * Gives access to the fragment being updated and to the stop flag that ScanButtonListener
	 * sets.
	 */
	final ScanButtonListener listener;
	/**
	 * These are reset before each package, so they only ever hold counts for the package being
	 * checked.
	 */
	int callPrivilegedCount, recordPermissionCount, callPhoneCount;

	PackageScanThread3(ScanButtonListener listener)
	{
		super();
		this.listener = listener;
	}

	/** Đếm ứng dụng theo nhóm quyền, số ứng dụng trong bảng iptable và các cảnh báo cấu hình, rồi cập nhật kết quả lên giao diện. */
	@Override
	public final void run()
	{
		// The counters are static and every later step adds to them, so they must start at zero or
		// the results of an earlier scan would carry over.
		listener.fragment.scannedCount = 0;
		listener.fragment.scanFinished = false;
		PrivacyFragment.trafficCount = 0;
		PrivacyFragment.blockedAppCount = 0;
		PrivacyFragment.callRiskAppCount = 0;
		PrivacyFragment.contactsAppCount = 0;
		PrivacyFragment.smsAppCount = 0;
		PrivacyFragment.phoneStateAppCount = 0;
		PrivacyFragment.locationAppCount = 0;
		PrivacyFragment.systemRiskCount = 0;
		// The blocked-app count is only gathered on rooted devices; otherwise it stays at zero.
		if (DeviceUtils.isRooted((Context) listener.fragment.getActivity()))
		{
			try
			{
				(new IptablesManager(listener.fragment.getActivity())).scanConnections();
				// The cursor is stepped through only to count its rows, and each row is one
				// distinct uid.
				Cursor cursor = RuleStore.getInstance(listener.fragment.getActivity()).getReadableDatabase().rawQuery("SELECT DISTINCT uid FROM 'iptable' ", null);
				int uidCount = 0;
				while (cursor.moveToNext())
				{
					uidCount++;
				}
				cursor.close();
				PrivacyFragment.blockedAppCount = uidCount;
			}
			catch (Exception exception)
			{
				// If any step fails, blockedAppCount keeps the zero set above.
				exception.printStackTrace();
			}
		}
		try
		{
			NetworkUsageDb.getInstance(listener.fragment.getActivity());
			// Each app's bytes since its last totals go to the mobile or the Wi-Fi counters by the
			// network in use; then the alert levels follow the new mobile totals.
			NetworkInfo network = ((ConnectivityManager) listener.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			// With no active network the value is null and counts as not mobile, so the new bytes
			// go to the Wi-Fi totals.
			boolean mobile = network != null && network.getType() == ConnectivityManager.TYPE_MOBILE;
			for (DataUsageEntry entry : NetworkUsageDb.queryAll())
			{
				long tx = TrafficStats.getUidTxBytes(entry.uid);
				long rx = TrafficStats.getUidRxBytes(entry.uid);
				if (mobile)
				{
					entry.now3GTx += tx - entry.prevTx;
					entry.now3GRx += rx - entry.prevRx;
				} else
				{
					entry.nowWifiTx += tx - entry.prevTx;
					entry.nowWifiRx += rx - entry.prevRx;
				}
				// Storing the current totals means the next scan adds only the bytes since now.
				// For example, prevTx 1000 and tx 1500 add 500 this time.
				entry.prevTx = tx;
				entry.prevRx = rx;
				NetworkUsageDb.updateEntry(entry);
			}
			NetworkUsageDb.findAlertEntry();
			// Any exception in this block is swallowed, so trafficCount may stay at zero and some
			// entries may already be updated.
			PrivacyFragment.trafficCount = NetworkUsageDb.countTrafficRows();
		}
		catch (Exception exception) { }
		if (!AppPrefs.getInstance(listener.fragment.getActivity()).isSystemCheckDisabled(false))
		{
			WifiSecurityChecker wifisecuritychecker = new WifiSecurityChecker(listener.fragment.getActivity());
			// Each check returns an int and the results are added. For example, 1 + 0 + 2 gives a
			// systemRiskCount of 2 + 1 = 3.
			PrivacyFragment.systemRiskCount = wifisecuritychecker.isUnknownSourcesEnabled() + wifisecuritychecker.isAdbEnabled() + wifisecuritychecker.getWifiSecurityRisk();
		}
		// Without GET_PERMISSIONS requestedPermissions would be null and no group would be counted.
		for (PackageInfo packageInfo : listener.fragment.getActivity().getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS))
		{
			if (packageInfo == null)
			{
				continue;
			}
			try
			{
				// An exception while reading these fields also skips the package, through the
				// catch below.
				if (packageInfo.packageName == null || packageInfo.packageName.length() <= 0 || packageInfo.applicationInfo == null)
				{
					continue;
				}
				// bỏ qua ứng dụng hệ thống
				if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
				{
					continue;
				}
			}
			catch (Exception exception)
			{
				continue;
			}
			String packageName = packageInfo.packageName;
			try
			{
				// If reading the package name throws, the exception is ignored and the package is
				// still scanned.
				if (packageName.equals(listener.fragment.getActivity().getPackageName()))
				{
					continue;
				}
			}
			catch (Exception exception) { }
			// These packages are skipped before scannedCount is raised, so they appear in no count
			// at all.
			if (packageName.equals("com.braverex.bpb.main") || packageName.equals("bkav.android.btalk") || packageName.equals("com.braverex.main"))
			{
				continue;
			}
			String permissions[] = packageInfo.requestedPermissions;
			// A listed package is still counted in the contacts, SMS, phone-state and location
			// groups, but never in the call-risk group.
			boolean countCallRisk = !packageName.equals("com.viber.voip") && !packageName.equals("com.handcent.nextsms") && !packageName.equals("com.facebook.orca") && !packageName.equals("com.skype.raider") && !packageName.equals("com.jb.gosms") && !packageName.equals("mp3.zing.vn") && !packageName.equals("com.netqin.ps") && !packageName.equals("com.google.android.apps.plus") && !packageName.equals("com.sonyericsson.trackid") && !packageName.equals("bkav.android.launcher") && !packageName.equals("com.truonghau.supercontact") && !packageName.equals("bkav.android.contacts") && !packageName.equals("org.microemu.android.se.appello.lp.WisepilotSE") && !packageName.equals("com.sonyericsson.extras.smarttags") && !packageName.equals("com.facebook.katana") && !packageName.equals("com.zing.zalo");
			// The package is counted and the UI is refreshed even when it requests no permissions.
			listener.fragment.scannedCount = listener.fragment.scannedCount + 1;
			listener.fragment.handler.post(listener.fragment.updateRunnable);
			callPhoneCount = 0;
			recordPermissionCount = 0;
			callPrivilegedCount = 0;
			if (permissions != null)
			{
				// These flags make each app count at most once per group, even when it asks for
				// both READ_CONTACTS and WRITE_CONTACTS.
				boolean contactsPending = true;
				boolean smsPending = true;
				boolean phoneStatePending = true;
				boolean locationPending = true;
				for (int index = 0; index < permissions.length; index++)
				{
					if ((permissions[index].equals("android.permission.READ_CONTACTS") || permissions[index].equals("android.permission.WRITE_CONTACTS")) && contactsPending)
					{
						PrivacyFragment.contactsAppCount = PrivacyFragment.contactsAppCount + 1;
						contactsPending = false;
					}
					if ((permissions[index].equals("android.permission.SEND_SMS") || permissions[index].equals("android.permission.READ_SMS") || permissions[index].equals("android.permission.WRITE_SMS") || permissions[index].equals("android.permission.RECEIVE_SMS")) && smsPending)
					{
						PrivacyFragment.smsAppCount = PrivacyFragment.smsAppCount + 1;
						smsPending = false;
					}
					if ((permissions[index].equals("android.permission.READ_OWNER_DATA") || permissions[index].equals("android.permission.READ_PHONE_STATE")) && phoneStatePending)
					{
						PrivacyFragment.phoneStateAppCount = PrivacyFragment.phoneStateAppCount + 1;
						phoneStatePending = false;
					}
					if ((permissions[index].equals("android.permission.ACCESS_FINE_LOCATION") || permissions[index].equals("android.permission.ACCESS_COARSE_LOCATION")) && locationPending)
					{
						PrivacyFragment.locationAppCount = PrivacyFragment.locationAppCount + 1;
						locationPending = false;
					}
					if (permissions[index].equals("android.permission.CALL_PRIVILEGED"))
					{
						callPrivilegedCount = callPrivilegedCount + 1;
					}
					// This reaches 2 when the app requests both READ_PHONE_STATE and RECORD_AUDIO.
					// Only one of them leaves it at 1, which alone does not flag call risk.
					if (permissions[index].equals("android.permission.READ_PHONE_STATE") || permissions[index].equals("android.permission.RECORD_AUDIO"))
					{
						recordPermissionCount = recordPermissionCount + 1;
					}
					if (permissions[index].equals("android.permission.CALL_PHONE"))
					{
						callPhoneCount = callPhoneCount + 1;
					}
					// The check runs after every permission, so the app is flagged as soon as one
					// condition becomes true. For example, an app whose third permission is
					// CALL_PHONE is counted at that step, and countCallRisk then stops any second
					// count.
					if ((callPrivilegedCount == 1 || recordPermissionCount == 2 || callPhoneCount == 1) && countCallRisk)
					{
						PrivacyFragment.callRiskAppCount = PrivacyFragment.callRiskAppCount + 1;
						countCallRisk = false;
					}
					try
					{
						// The pause applies to every permission, so an app with 30 permissions
						// takes at least 300 ms.
						sleep(10L);
					}
					catch (InterruptedException interruptedexception)
					{
						interruptedexception.printStackTrace();
					}
				}
			}
			// The stop flag is read only here, so a stop pressed during a package takes effect
			// after that package finishes.
			if (listener.stopRequested)
			{
				break;
			}
		}
		// Single-digit counts get a leading zero: 7 becomes "07", while 12 stays "12". The same
		// rule applies to every count below.
		listener.fragment.systemRiskCountText = Integer.toString(PrivacyFragment.systemRiskCount);
		if (listener.fragment.systemRiskCountText.length() == 1)
		{
			listener.fragment.systemRiskCountText = (new StringBuilder("0")).append(listener.fragment.systemRiskCountText).toString();
		}
		listener.fragment.locationCountText = Integer.toString(PrivacyFragment.locationAppCount);
		if (listener.fragment.locationCountText.length() == 1)
		{
			listener.fragment.locationCountText = (new StringBuilder("0")).append(listener.fragment.locationCountText).toString();
		}
		listener.fragment.phoneStateCountText = Integer.toString(PrivacyFragment.phoneStateAppCount);
		if (listener.fragment.phoneStateCountText.length() == 1)
		{
			listener.fragment.phoneStateCountText = (new StringBuilder("0")).append(listener.fragment.phoneStateCountText).toString();
		}
		listener.fragment.smsCountText = Integer.toString(PrivacyFragment.smsAppCount);
		if (listener.fragment.smsCountText.length() == 1)
		{
			listener.fragment.smsCountText = (new StringBuilder("0")).append(listener.fragment.smsCountText).toString();
		}
		listener.fragment.contactsCountText = Integer.toString(PrivacyFragment.contactsAppCount);
		if (listener.fragment.contactsCountText.length() == 1)
		{
			listener.fragment.contactsCountText = (new StringBuilder("0")).append(listener.fragment.contactsCountText).toString();
		}
		listener.fragment.callRiskCountText = Integer.toString(PrivacyFragment.callRiskAppCount);
		if (listener.fragment.callRiskCountText.length() == 1)
		{
			listener.fragment.callRiskCountText = (new StringBuilder("0")).append(listener.fragment.callRiskCountText).toString();
		}
		listener.fragment.blockedAppCountText = Integer.toString(PrivacyFragment.blockedAppCount);
		if (listener.fragment.blockedAppCountText.length() == 1)
		{
			listener.fragment.blockedAppCountText = (new StringBuilder("0")).append(listener.fragment.blockedAppCountText).toString();
		}
		listener.fragment.trafficCountText = Integer.toString(PrivacyFragment.trafficCount);
		if (listener.fragment.trafficCountText.length() == 1)
		{
			listener.fragment.trafficCountText = (new StringBuilder("0")).append(listener.fragment.trafficCountText).toString();
		}
		// This is set before the final post so the runnable sees that the scan has ended.
		listener.fragment.scanFinished = true;
		// A stopped scan leaves lastScannedCount at its earlier value; only a completed scan
		// records its total.
		if (!listener.stopRequested && PrivacyFragment.lastScannedCount != listener.fragment.scannedCount)
		{
			PrivacyFragment.lastScannedCount = listener.fragment.scannedCount;
		}
		listener.fragment.handler.post(listener.fragment.updateRunnable);
	}
}
