package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for Play services' resolve-account response (sign-in is not rebuilt here). */
public final class zzaf {
    public IBinder b;
    public ConnectionResult c;
}
