package com.google.android.gms.common.api;

/** Stand-in for Play services' Status (Play services are not rebuilt here): a code and a message. */
public final class Status {
    public final int a;
    public final String b;

    public Status(int code, String message) {
        a = code;
        b = message;
    }
}
