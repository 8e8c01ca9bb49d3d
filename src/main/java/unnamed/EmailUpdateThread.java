package unnamed;

import android.os.Bundle;
import android.os.Message;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.protocol.BasicHttpContext;

final class EmailUpdateThread extends Thread {
	final PhoneChangeManager screen;
	final String email;

	EmailUpdateThread(PhoneChangeManager accountScreen, String s) {
		screen = accountScreen;
		email = s;
	}

	@Override
	public final void run() {
		try {
			BasicCookieStore cookiestore = new BasicCookieStore();
			BasicHttpContext basichttpcontext = new BasicHttpContext();
			basichttpcontext.setAttribute("http.cookie-store", cookiestore);
			java.lang.String s = "";
			try {
				String s1 = (new StringBuilder(
						"username=")).append(URLEncoder.encode(screen.prefs.getString("HavePhoneNumber", ""), "utf-8")).append("&password=").toString();
				String s2 = (new StringBuilder(String.valueOf(s1))).append(URLEncoder.encode(
						screen.prefs.getString("PLAIN_TEXT_PASS", ""), "utf-8")).toString();
				String s3 = (new StringBuilder(String.valueOf(s2))).append("&email=").toString();
				String s4 = (new StringBuilder(String.valueOf(s3))).append(URLEncoder.encode(
						email, "utf-8")).toString();
				String s5 = (new StringBuilder(String.valueOf(s4))).append("&imei=").toString();
				s = (new StringBuilder(String.valueOf(s5))).append(
						URLEncoder.encode(BmsUtils.getImei(screen.context), "utf-8")).toString();
			} catch (UnsupportedEncodingException unsupportedencodingexception) {
				BmsUtils.appendBmsLog(unsupportedencodingexception.getLocalizedMessage());
			}
			if (ServerConfig.emailUpdateUrl == null) ServerConfig.emailUpdateUrl = StringCipher.decrypt("");
			String s6 = BmsUtils.postHttpsRequest(ServerConfig.emailUpdateUrl, s);
			if (s6 == null) {
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putCharSequence("data", "-1");
				message.setData(bundle);
				screen.handler.sendMessage(message);
			} else if (s6.equals("result:imei:0") || s6.equals("result:imei:0\n")) {
				Message message1 = new Message();
				Bundle bundle1 = new Bundle();
				bundle1.putCharSequence("data", "-2");
				message1.setData(bundle1);
				screen.handler.sendMessage(message1);
			} else {
				List list = parseResponse(s6);
				if (list.isEmpty()) {
					Message message2 = new Message();
					Bundle bundle2 = new Bundle();
					bundle2.putCharSequence("data", "-1");
					message2.setData(bundle2);
					screen.handler.sendMessage(message2);
				} else {
					boolean flag = false;
					int i = 0;
					while (i < list.size()) {
						ResponseEntry responseentry = (ResponseEntry) list
								.get(i);
						if ("result".equalsIgnoreCase(responseentry.key)) {
							Message message3 = new Message();
							Bundle bundle3 = new Bundle();
							if (responseentry.value.equals("1")) {
								bundle3.putCharSequence("data", "2");
								bundle3.putString("new_email", email);
							} else {
								bundle3.putCharSequence("data", "0");
							}
							message3.setData(bundle3);
							screen.handler.sendMessage(message3);
							flag = true;
						}
						i++;
					}
					if (!flag) {
						Message message4 = new Message();
						Bundle bundle4 = new Bundle();
						bundle4.putCharSequence("data", "-1");
						message4.setData(bundle4);
						screen.handler.sendMessage(message4);
					}
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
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
