/*
 * Sends an IP address as a URL-encoded form field to a lookup server over HTTPS and returns the
 * response text; any failure yields an empty string.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class IpLocator {

	public static String queryLocation(String ipAddress){
		String resultString = "";
		try {
			String params = "";
	
			try {
				String value = URLEncoder.encode(ipAddress, "utf-8");
				params += "ipAndress=" + value; 
			} catch (UnsupportedEncodingException e) {
				BmsUtils.appendBmsLog(e.getLocalizedMessage());
			}
			// The server address is decrypted on the first call and kept in ServerConfig, so later
			// calls reuse it.
			if (ServerConfig.ipLookupUrl == null) {
				ServerConfig.ipLookupUrl = StringCipher.decrypt("lQKGDkFQ4DemQUZDf3dG3fRVcnJ+gmlfH4oWSK+OVUPoO5V2clveFVgNXTVk8CxY9Gx8hBT960o=");
			}
			final String HTTP_URL = ServerConfig.ipLookupUrl;
			String result =  BmsUtils.postHttpsRequest(HTTP_URL, params);
			if(result != null)
				resultString = result;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return resultString;
	}
}
