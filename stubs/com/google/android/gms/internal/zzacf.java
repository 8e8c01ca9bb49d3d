package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.VersionedContainerCreator;

/**
 * Stand-in for a Play services internal (Play services are not rebuilt here): a versioned wrapper
 * around a name-to-int map, parcelled by VersionedContainerCreator.
 */
public final class zzacf implements Parcelable {
    public static final Parcelable.Creator<zzacf> CREATOR = new VersionedContainerCreator();
    public final int a;
    public final zzach b;

    public zzacf(int version, zzach map) {
        a = version;
        b = map;
    }

    public static zzacf a(zzach map) {
        return new zzacf(1, map);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        VersionedContainerCreator.writeToParcel(this, parcel, flags);
    }
}
