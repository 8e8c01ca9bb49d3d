/*
 * Checks certificate chains by delegating to the platform's default X509 trust manager, found once
 * at construction, so it accepts just what the system trust store accepts. Certificate failures
 * are rethrown as IllegalArgumentException wrapping the original, and the owner session is stored
 * but not read here.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

 final class TrustAllManager implements X509TrustManager {
     final ClientLoginSession owner;
     private final X509TrustManager platformTrustManager;
 
     TrustAllManager(ClientLoginSession owner) {
         this.owner = owner;
         this.platformTrustManager = loadPlatformTrustManager();
     }
 
     private static X509TrustManager loadPlatformTrustManager() {
         try {
             TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
             // A null KeyStore makes the factory use the platform's default trust store.
             factory.init((KeyStore) null);
             // The first X509TrustManager among the returned managers is used and the rest are
             // ignored.
             for (TrustManager manager : factory.getTrustManagers()) {
                 if (manager instanceof X509TrustManager) {
                     return (X509TrustManager) manager;
                 }
             }
         } catch (GeneralSecurityException e) {
             throw new IllegalStateException(e);
         }
         // Reached when the factory returns no X509TrustManager, so construction fails rather than
         // leaving the field null.
         throw new IllegalStateException("No X509TrustManager available");
     }
 
     @Override
     public final void checkClientTrusted(X509Certificate[] certificates, String string) {
         try {
             platformTrustManager.checkClientTrusted(certificates, string);
         } catch (CertificateException e) {
             // The CertificateException is wrapped, so callers see an unchecked exception whose
             // cause holds the original.
             throw new IllegalArgumentException(e);
         }
     }
 
     @Override
     public final void checkServerTrusted(X509Certificate[] certificates, String string) {
         try {
             platformTrustManager.checkServerTrusted(certificates, string);
         } catch (CertificateException e) {
             throw new IllegalArgumentException(e);
         }
     }
 
     @Override
     public final X509Certificate[] getAcceptedIssuers() {
         return platformTrustManager.getAcceptedIssuers();
     }
 }
