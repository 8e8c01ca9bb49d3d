package com.braverex.security;

import android.app.Activity;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;

import java.util.ArrayList;

import unnamed.SecurityWarningAdapter;
import unnamed.SecurityWarningCloseListener;
import unnamed.SecurityWarningItemClickListener;
import unnamed.WifiSecurityChecker;

/**
 * Lists the system risks the privacy scan counts: 1 unknown sources allowed, 2 USB debugging on,
 * 3 connected to an untrusted Wi-Fi network that is not WPA2.
 */
public class SecurityWarningActivity extends Activity {
	private ArrayList<Integer> warningTypes;
	public String ssid = "";
	public boolean isWep;
	public String securityType = "";

	public static ArrayList getWarningTypes(SecurityWarningActivity activity) {
		return activity.warningTypes;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.security_warning_activity);
		((TextView) findViewById(R.id.tv_banner_bms_back_title)).setText(getString(R.string.security_warning_title));
		findViewById(R.id.ib_banner_bms_back_back).setOnClickListener(new SecurityWarningCloseListener(this));
		warningTypes = new ArrayList<Integer>();
		WifiSecurityChecker checker = new WifiSecurityChecker(this);
		if (checker.isUnknownSourcesEnabled() == 1) {
			warningTypes.add(1);
		}
		if (checker.isAdbEnabled() == 1) {
			warningTypes.add(2);
		}
		if (checker.getWifiSecurityRisk() == 1) {
			WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
			ssid = wifiManager.getConnectionInfo().getSSID().trim().replaceAll("\"", "");
			for (ScanResult result : wifiManager.getScanResults()) {
				if (ssid.equals(result.SSID)) {
					isWep = result.capabilities.contains("WEP");
					securityType = result.capabilities.contains("WPA") ? "WPA" : isWep ? "WEP" : getString(R.string.np_open_network);
				}
			}
			warningTypes.add(3);
		}
		ListView list = (ListView) findViewById(R.id.lv_listview_layout_content);
		list.setAdapter(new SecurityWarningAdapter(this, this, R.layout.bms_row_security_list, warningTypes));
		list.setOnItemClickListener(new SecurityWarningItemClickListener(this));
	}
}
