package com.google.android.gms.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzaf;

/** Stand-in for Play services' sign-in response (sign-in is not rebuilt here). */
public final class zzayb {
    public ConnectionResult b;
    public zzaf c;
}
