// Stand-in for Facebook Conceal's com.facebook.crypto.keychain.KeyChain (the AAR's native
// library loads on Android only): the key source that Crypto asks for a cipher key and an IV.
package com.facebook.crypto.keychain;

public interface KeyChain {
    byte[] getCipherKey();

    byte[] getNewIV();
}
