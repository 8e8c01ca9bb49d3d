package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.braverex.setup.Account;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

final class RegisterRequestThread extends Thread {
	final RegisterClickListener listener;
	final String key;

	RegisterRequestThread(RegisterClickListener listener1, String s) {
		listener = listener1;
		key = s;
	}

	@Override
	public final void run() {
		try {
			BasicCookieStore cookiestore = new BasicCookieStore();
			HttpContext httpcontext = new BasicHttpContext();
			httpcontext.setAttribute("http.cookie-store", cookiestore);
			List params = new ArrayList();
			params.add(new BasicNameValuePair("username", Account.getPrefs().getString("HavePhoneNumber", "")));
			params.add(new BasicNameValuePair("imei",
					BmsUtils.getImei(listener.account.getApplicationContext())));
			params.add(new BasicNameValuePair("key", key));
			if (ServerConfig.registerUrl == null)
				ServerConfig.registerUrl = StringCipher.decrypt(
						"");
			HttpPost httppost = new HttpPost(ServerConfig.registerUrl);
			httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			httppost.setHeader("Content-Type",
					"application/x-www-form-urlencoded");
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpResponse response = null;
			int code = 0;
			try {
				response = httpclient.execute(httppost, httpcontext);
			} catch (Exception e) {
			}
			if (response != null)
				code = response.getStatusLine().getStatusCode();
			// Retry once against the fallback server
			if (code != 200) {
				if (ServerConfig.registerFallbackUrl == null)
					ServerConfig.registerFallbackUrl = StringCipher
							.decrypt("Hcay4bLNqQr3Wzb69vw59W6TVqpC/27zUeIdjOl/32X346dvPXtFk8fKEKo8CFOsAcA0lHdx1w4=");
				httppost = new HttpPost(
						ServerConfig.registerFallbackUrl);
				httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
				httppost.setHeader("Content-Type",
						"application/x-www-form-urlencoded");
				response = httpclient.execute(httppost, httpcontext);
				code = response.getStatusLine().getStatusCode();
			}
			if (code != 200) {
				Message msg = new Message();
				Bundle b = new Bundle();
				b.putCharSequence("data", "-1");
				msg.setData(b);
				listener.account.handler.sendMessage(msg);
			} else {
				String responseStr = BmsUtils.readStream(response.getEntity()
						.getContent());
				List entries = parseResponse(responseStr);
				if (entries.isEmpty()) {
					Message msg = new Message();
					Bundle b = new Bundle();
					b.putCharSequence("data", "-1");
					msg.setData(b);
					listener.account.handler.sendMessage(msg);
				} else {
					int i = 0;
					while (i < entries.size()) {
						ResponseEntry respone = (ResponseEntry) entries
								.get(i);
						if ("result".equalsIgnoreCase(respone.key)) {
							String resultStr = respone.value;
							Message msg = new Message();
							Bundle b = new Bundle();
							b.putCharSequence("data", resultStr);
							msg.setData(b);
							listener.account.handler.sendMessage(msg);
						} else if ("active".equalsIgnoreCase(respone.key)) {
							if (respone.value.equals("1")) {
								Account.getPrefs().putBoolean("active", true);
								BmsUtils.startBackgroundTask(listener.account
										.getApplicationContext());
							} else {
								Account.getPrefs().putBoolean("active", false);
							}
						}
						i++;
					}
				}
			}
		} catch (ClientProtocolException clientprotocolexception) {
			clientprotocolexception.printStackTrace();
		} catch (UnsupportedEncodingException unsupportedencodingexception) {
			unsupportedencodingexception.printStackTrace();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		} catch (IllegalStateException illegalstateexception) {
			illegalstateexception.printStackTrace();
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
