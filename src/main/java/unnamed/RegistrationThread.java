package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import com.braverex.setup.Account;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public final class RegistrationThread extends Thread {
	final Account account;

	public RegistrationThread(Account account1) {
		account = account1;
	}

	@Override
	public final void run() {
		try {
			String s = (new StringBuilder("SALT_PREFIX")).append(Account.getEmailAddress()).append("SALT_SUFFIX").toString();
			String s1 = (new StringBuilder("SALT_PREFIX")).append(Account.getVerifyCode()).append("SALT_SUFFIX").toString();
			Account.getPrefs().putString("REG_AGAIN_PASSWORD", BmsUtils.md5Hex(s.getBytes()));
			Account.getPrefs().putString("REG_AGAIN_REPASSWORD", BmsUtils.md5Hex(s1.getBytes()));
			String s2 = "";
			try {
				String s3 = (new StringBuilder(
						"username=")).append(URLEncoder.encode(Account.getPhoneNumber(), "utf-8")).append("&customer_name=").toString();
				String s4 = (new StringBuilder(String.valueOf(s3))).append(URLEncoder.encode(Account.getUserName(), "utf-8")).toString();
				String s5 = (new StringBuilder(String.valueOf(s4))).append("&email=").toString();
				String s6 = (new StringBuilder(String.valueOf(s5))).append(URLEncoder.encode(String.valueOf(Account.getAccountEmail()), "utf-8")).toString();
				String s7 = (new StringBuilder(String.valueOf(s6))).append("&password=").toString();
				String s8 = (new StringBuilder(String.valueOf(s7))).append(URLEncoder.encode(String.valueOf(BmsUtils.md5Hex(s.getBytes())), "utf-8")).toString();
				String s9 = (new StringBuilder(String.valueOf(s8))).append("&repassword=").toString();
				String s10 = (new StringBuilder(String.valueOf(s9))).append(URLEncoder.encode(BmsUtils.md5Hex(s1.getBytes()), "utf-8")).toString();
				String s11 = (new StringBuilder(String.valueOf(s10))).append("&emei=").toString();
				String s12 = (new StringBuilder(String.valueOf(s11))).append(URLEncoder.encode(Account.getAccountKey(), "utf-8")).toString();
				String s13 = (new StringBuilder(String.valueOf(s12))).append("&edPhoneNumber=").toString();
				String s14 = (new StringBuilder(String.valueOf(s13))).append(URLEncoder.encode(Account.getPendingCode(), "utf-8")).toString();
				String s15 = (new StringBuilder(String.valueOf(s14))).append("&deviceImei=").toString();
				String s16 = (new StringBuilder(String.valueOf(s15))).append(URLEncoder.encode(BmsUtils.getImei(account.getApplicationContext()), "utf-8")).toString();
				String s17 = (new StringBuilder(String.valueOf(s16))).append("&keysetup=").toString();
				String s18 = (new StringBuilder(String.valueOf(s17))).append(URLEncoder.encode(Account.getPrefs().getString("keysetup", ""), "utf-8")).toString();
				String s19 = (new StringBuilder(String.valueOf(s18))).append("&model=").toString();
				String s20 = (new StringBuilder(String.valueOf(s19))).append(URLEncoder.encode(Build.MODEL, "utf-8")).toString();
				String s21 = (new StringBuilder(String.valueOf(s20))).append("&number_sim=").toString();
				s2 = (new StringBuilder(String.valueOf(s21))).append(URLEncoder.encode(Account.getPrefs().getString("PHONE_FROM_SIM", ""), "utf-8")).toString();
			} catch (UnsupportedEncodingException unsupportedencodingexception) {
				BmsUtils.appendBmsLog(unsupportedencodingexception.getLocalizedMessage());
			}
			String s22 = null;
			// The endpoint depends on the saved account state
			if (Account.getPrefs().getFlag(false)) {
				if (ServerConfig.regUrlDefault == null) ServerConfig.regUrlDefault = StringCipher.decrypt("");
				s22 = BmsUtils.postHttpsRequest(ServerConfig.regUrlDefault, s2);
			} else if (Account.getPrefs().getInt("Account's Location", 0) == 3) {
				if (ServerConfig.regUrlLocation == null) ServerConfig.regUrlLocation = StringCipher.decrypt("");
				s22 = BmsUtils.postHttpsRequest(ServerConfig.regUrlLocation, s2);
			} else if (Account.getPrefs().getBoolean("verifyNumberFailure", false)) {
				if (ServerConfig.regUrlVerifyFailure == null) ServerConfig.regUrlVerifyFailure = StringCipher.decrypt("");
				s22 = BmsUtils.postHttpsRequest(ServerConfig.regUrlVerifyFailure, s2);
			} else {
				if (ServerConfig.regUrlPrimary == null) ServerConfig.regUrlPrimary = StringCipher.decrypt("");
				s22 = BmsUtils.postHttpsRequest(ServerConfig.regUrlPrimary, s2);
				if (s22 == null) {
					if (ServerConfig.regUrlBackup == null) ServerConfig.regUrlBackup = StringCipher.decrypt("");
					s22 = BmsUtils.postHttpsRequest(ServerConfig.regUrlBackup, s2);
				}
			}
			Message message = new Message();
			Bundle bundle = new Bundle();
			if (s22 != null) {
				List list = parseResponse(s22);
				int i = 0;
				boolean flag = false;
				for (; i < list.size(); i++) {
					ResponseEntry responseentry = (ResponseEntry) list
							.get(i);
					if ("result".equalsIgnoreCase(responseentry.key)) {
						bundle.putString("data", responseentry.value);
						message.setData(bundle);
						account.handler.sendMessage(message);
						flag = true;
					}
				}

				if (!flag) {
					bundle.putString("data", "-1");
					message.setData(bundle);
					account.handler.sendMessage(message);
				}
			} else {
				Account.getPrefs().putString("MD5Pass", "");
				bundle.putString("data", "-1");
				message.setData(bundle);
				account.handler.sendMessage(message);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			Account.getPrefs().putString("MD5Pass", "");
			Message message = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("data", "-1");
			message.setData(bundle);
			account.handler.sendMessage(message);
		}
	}
	
	private static List<ResponseEntry> parseResponse(String responseString) {
		List<ResponseEntry> result = new ArrayList<ResponseEntry>();
		StringTokenizer mainToken = new StringTokenizer(responseString, "\n");
		while (mainToken.hasMoreElements()) {
			String temp = mainToken.nextToken();
			StringTokenizer subToken = new StringTokenizer(temp, ":");
			ResponseEntry entry;
			if (subToken.countTokens() != 2) {
				entry = null;
			} else {
				entry = new ResponseEntry(subToken.nextToken(),
						subToken.nextToken());
			}
			if (entry != null) {
				result.add(entry);
			}
		}
		return result;
	}
}
