package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.IntMapCreator;
import unnamed.TypedEntryCreator;

/**
 * Stand-in for a Play services internal (Play services are not rebuilt here): a map of names to
 * ints, parcelled by IntMapCreator as a list of entries.
 */
public final class zzach implements Parcelable {
    public static final Parcelable.Creator<zzach> CREATOR = new IntMapCreator();
    public final int a;
    public final HashMap<String, Integer> b = new HashMap<>();

    public zzach(int version, ArrayList<zza> entries) {
        a = version;
        for (zza entry : entries) {
            b.put(entry.b, entry.c);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        IntMapCreator.writeToParcel(this, parcel);
    }

    /** One name-to-int entry. */
    public static final class zza implements Parcelable {
        public static final Parcelable.Creator<zza> CREATOR = new TypedEntryCreator();
        public final int a;
        public final String b;
        public final int c;

        public zza(int version, String name, int value) {
            a = version;
            b = name;
            c = value;
        }

        public zza(String name, int value) {
            this(1, name, value);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            TypedEntryCreator.writeToParcel(this, parcel);
        }
    }
}
