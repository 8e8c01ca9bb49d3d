package com.google.android.gms.common.stats;

import java.util.List;

/** Stand-in for Play services' WakeLockEvent (Play services are not rebuilt here): its fields. */
public final class WakeLockEvent {
    public final int a;
    public final long b;
    public final int c;
    public final String d;
    public final String e;
    public final String f;
    public final int g;
    public final List<String> h;
    public final String i;
    public final long j;
    public final int k;
    public final String l;
    public final float m;
    public final long n;

    public WakeLockEvent(int a, long b, int c, String d, int g, List<String> h, String i, long j, int k, String e, String l, float m, long n, String f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.e = e;
        this.l = l;
        this.m = m;
        this.n = n;
        this.f = f;
    }
}
