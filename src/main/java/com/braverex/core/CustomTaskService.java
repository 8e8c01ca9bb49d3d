/*
 * Runs background tasks chosen by the TASK_NAME extra, one intent at a time on the IntentService
 * worker thread; only UPDATE_MAC_ADRRESS does any work. That task posts the stored HavePhoneNumber
 * and MD5Pass values, a type of 1 and the Wi-Fi MAC address as URL-encoded form data over HTTPS.
 * It then parses the reply into key:value lines and reports the outcome to MacAddressUpdateHandler
 * as a Message whose bundle holds 'data'. A missing reply, no parsable lines, no 'result' key or
 * any exception all send '-1'.
 */
package com.braverex.core;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.MacAddressUpdateHandler;
import unnamed.ResponseEntry;
import unnamed.ServerConfig;
import unnamed.StringCipher;

public class CustomTaskService extends IntentService {
	public AppPrefs prefs;
	public SharedPreferences.Editor prefsEditor;
	/**
	 * Every outcome of the MAC update, success or '-1', is delivered to this handler.
	 */
	MacAddressUpdateHandler handler = new MacAddressUpdateHandler(this);

	public CustomTaskService() {
		super("CustomTaskService");
	}

	public String taskName = "";

	@Override
	protected void onHandleIntent(Intent intent) {
		// The name may be null when the extra is absent; the check below then skips all work.
		taskName = intent.getStringExtra("TASK_NAME");
		prefs = AppPrefs.getInstance(getApplicationContext());
		prefsEditor = AppPrefs.getPreferences(getApplicationContext()).edit();

		if (taskName != null && taskName.equals("UPDATE_MAC_ADRRESS")) {
			String strPostData = "";
			String macAddr = BmsUtils.getWifiMacAddress(getApplicationContext());
			try {
				// gen post data
				try {
					String userParam = "username=" + URLEncoder.encode(prefs.getString("HavePhoneNumber", ""), "utf-8");
					String passParam = "&pass=" + URLEncoder.encode(prefs.getString("MD5Pass", ""), "utf-8");
					String typeParam = "&type=" + URLEncoder.encode("1", "utf-8");
					// If the MAC lookup returns null, encode throws and the outer catch ends the
					// task with a failure message.
					String valueParam = "&value=" + URLEncoder.encode(macAddr, "utf-8");
					strPostData = userParam + passParam + typeParam + valueParam;
				}
				catch (UnsupportedEncodingException unsupportedExcept) {
					BmsUtils.appendBmsLog(unsupportedExcept.getLocalizedMessage());
					strPostData = "";
				}

				// The URL is decrypted once and kept in the static ServerConfig field, so later
				// runs in the same process reuse it.
				if(ServerConfig.macAddressUpdateUrl == null) {
					ServerConfig.macAddressUpdateUrl = "lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuEGNlisH0B7mdV1uo370YbLHsBVvA6w7aw=";
					ServerConfig.macAddressUpdateUrl = StringCipher.decrypt(ServerConfig.macAddressUpdateUrl);
				}
				String serverResponse = BmsUtils.postHttpsRequest(ServerConfig.macAddressUpdateUrl, strPostData);
				if (serverResponse == null) {
					android.os.Message m = new android.os.Message();
					Bundle bundleData = new Bundle();
					bundleData.putCharSequence("data", "-1");
					m.setData(bundleData);
					handler.sendMessage(m);
					return;
				}
				List<ResponseEntry> listResponses = parseKeyValueLines(serverResponse);
				boolean bProcessedMacAdd = false;
				if (listResponses.isEmpty()) {
					android.os.Message m = new android.os.Message();
					Bundle bundleData = new Bundle();
					bundleData.putCharSequence("data", "-1");
					m.setData(bundleData);
					handler.sendMessage(m);
					return;
				}
				// Each 'result' line, matched case-insensitively, sends its own message, so a
				// reply with two result lines yields two messages.
				for (int i = 0; i < listResponses.size(); i++) {
					ResponseEntry item = listResponses.get(i);
					if ("result".equalsIgnoreCase(item.key)) {
						android.os.Message m = new android.os.Message();
						Bundle bundleData = new Bundle();
						bundleData.putCharSequence("data", item.value);
						m.setData(bundleData);
						handler.sendMessage(m);
						bProcessedMacAdd = true;
					}
				}
				if (!bProcessedMacAdd) {
					android.os.Message m = new android.os.Message();
					Bundle bundleData = new Bundle();
					bundleData.putCharSequence("data", "-1");
					m.setData(bundleData);
					handler.sendMessage(m);
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
				android.os.Message m = new android.os.Message();
				Bundle bundleData = new Bundle();
				bundleData.putCharSequence("data", "-1");
				m.setData(bundleData);
				handler.sendMessage(m);
			}
		}
	}

	/**
	 * Splits the response on newlines and keeps only lines that split on ':' into exactly two
	 * tokens. For example, 'result:1' gives (result, 1), while 'ok' and 'a:b:c' are dropped.
	 * StringTokenizer skips empty tokens, so 'result::1' still gives two tokens and ':1' gives
	 * only one.
	 */
	private static List<ResponseEntry> parseKeyValueLines(String response) {
		List<ResponseEntry> resultList = new ArrayList<ResponseEntry>();
		StringTokenizer lineTokenizer = new StringTokenizer(response, "\n");
		while (lineTokenizer.hasMoreElements()) {
			String line = lineTokenizer.nextToken();
			StringTokenizer portionTokenizer = new StringTokenizer(line, ":");
			ResponseEntry respItem = null;
			if (portionTokenizer.countTokens() != 2) {
				respItem = null;
			} else {
				respItem = new ResponseEntry(portionTokenizer.nextToken(), portionTokenizer.nextToken());
			}
			if (respItem != null) {
				resultList.add(respItem);
			}
		}
		return resultList;
	}
}
