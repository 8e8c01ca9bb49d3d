/*
 * Checks HTTPS host names by passing each call to the platform default verifier, so it accepts
 * just what that verifier accepts.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

 final class AllowAllHostnameVerifier implements HostnameVerifier {
     final ClientLoginSession owner;
     private final HostnameVerifier platformVerifier;
 
     AllowAllHostnameVerifier(ClientLoginSession owner) {
         this.owner = owner;
         // Captured once, so a later change of the platform default does not reach this instance.
         this.platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
     }
 
     @Override
     public final boolean verify(String string, SSLSession session) {
         return platformVerifier.verify(string, session);
     }
 
 }
