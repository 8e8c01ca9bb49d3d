package com.google.android.gms.common.server;

/** Stand-in for Play services' FavaDiagnosticsEntity (Play services are not rebuilt here). */
public final class FavaDiagnosticsEntity {
    public final int a;
    public final String b;
    public final int c;

    public FavaDiagnosticsEntity(int version, String name, int value) {
        a = version;
        b = name;
        c = value;
    }
}
