// Stand-in for Facebook Conceal's com.facebook.crypto.Entity: the name bound to a cipher
// stream as GCM associated data, so data sealed under one name does not open under another.
package com.facebook.crypto;

import java.nio.charset.StandardCharsets;

public class Entity {
    final byte[] bytes;

    public Entity(String name) {
        bytes = name.getBytes(StandardCharsets.UTF_16);
    }
}
