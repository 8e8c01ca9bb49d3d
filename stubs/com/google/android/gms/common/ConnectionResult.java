package com.google.android.gms.common;

import android.app.PendingIntent;

/**
 * Stand-in for Play services' ConnectionResult (Play services are not rebuilt here): a status code
 * (0 is success) with an optional resolution intent and message.
 */
public final class ConnectionResult {
    public final int b;
    public final int c;
    public final PendingIntent d;
    public final String e;

    public ConnectionResult(int code) {
        this(1, code, null, null);
    }

    public ConnectionResult(int version, int code, PendingIntent resolution, String message) {
        b = version;
        c = code;
        d = resolution;
        e = message;
    }

    /** Whether the connection succeeded. */
    public final boolean b() {
        return c == 0;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + c + ", resolution=" + d + ", message=" + e + "}";
    }
}
