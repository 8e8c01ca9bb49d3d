package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * A session with the market's query service, opened by a ClientLogin: the request context being
 * built (a Record2: auth token in field 1, the secure flag in field 2, the client id in field 4),
 * the group of queued requests (a Policy of Rules), one callback per request, and the auth token.
 * The service is gone: nothing calls AntivirusScanner.queryCloudScan, and neither the service's
 * address nor its ClientLogin service name was recovered, so both are fields set before use.
 */
final class ClientLoginSession {
   /** Address of the market query service; execute refuses to run while it is unset. */
   static String serviceUrl;

   OptionBuilder contextBuilder = Record2.newBuilder();
   PolicyBuilder requestBuilder = Policy.newBuilder();
   final List<ResponseCallback> callbacks = new ArrayList<>();
   /** The ClientLogin service name the market accounts log in to. */
   String service;
   String authToken;

   /**
    * Field 3 of the context, a required number the recovered code never sets, is given 0 so that
    * a context with a token and a client id builds.
    */
   ClientLoginSession(boolean secure) {
      this.contextBuilder.setDeprecated(secure).setNumber(0);
   }

   /**
    * Posts the serialized request group over HTTPS with the auth token, checked by TrustAllManager
    * and AllowAllHostnameVerifier, and parses the reply as the response group. A status of 400 or
    * more throws HttpStatusException with the reply's body.
    */
   EntryList execute(Policy requests) {
      if (serviceUrl == null) {
         throw new IllegalStateException("No market query service address is set");
      }
      try {
         HttpsURLConnection connection = (HttpsURLConnection) new URL(serviceUrl).openConnection();
         try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] {new TrustAllManager(this)}, null);
            connection.setSSLSocketFactory(context.getSocketFactory());
            connection.setHostnameVerifier(new AllowAllHostnameVerifier(this));
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Authorization", "GoogleLogin auth=" + this.authToken);
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            OutputStream body = connection.getOutputStream();
            body.write(requests.toByteArray());
            body.close();
            int code = connection.getResponseCode();
            if (code >= HttpsURLConnection.HTTP_BAD_REQUEST) {
               throw new HttpStatusException(code, new String(readAll(connection.getErrorStream()), "UTF-8"));
            }
            return EntryList.parseFrom(readAll(connection.getInputStream()));
         } finally {
            connection.disconnect();
         }
      } catch (IOException | GeneralSecurityException e) {
         throw new RuntimeException(e);
      }
   }

   private static byte[] readAll(InputStream stream) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      if (stream != null) {
         try {
            byte[] buffer = new byte[8192];
            for (int n = stream.read(buffer); n != -1; n = stream.read(buffer)) {
               bytes.write(buffer, 0, n);
            }
         } finally {
            stream.close();
         }
      }
      return bytes.toByteArray();
   }
}
