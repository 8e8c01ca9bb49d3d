// Stand-in for Facebook Conceal's com.facebook.crypto.util.SystemNativeCryptoLibrary: Conceal
// loads its native library through it; here the JVM's javax.crypto does the work, so it only
// reports whether AES-GCM is there.
package com.facebook.crypto.util;

import javax.crypto.Cipher;

public class SystemNativeCryptoLibrary {
    public boolean isLoaded() {
        try {
            Cipher.getInstance("AES/GCM/NoPadding");
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
