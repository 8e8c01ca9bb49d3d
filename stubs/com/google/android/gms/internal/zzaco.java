package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ListRecordCreator;
import unnamed.NestedRecordCreator;

/**
 * Stand-in for a Play services internal (Play services are not rebuilt here): for each class name,
 * its field descriptors by field name; MapRecordCreator parcels it as a list of entries.
 */
public final class zzaco {
    public final int a;
    public final HashMap<String, Map<String, zzack.zza>> b = new HashMap<>();
    public final String c;

    public zzaco(int version, ArrayList<zza> entries, String rootClass) {
        a = version;
        c = rootClass;
        for (zza entry : entries) {
            Map<String, zzack.zza> fields = new HashMap<>();
            for (zzb pair : entry.c) {
                fields.put(pair.b, pair.c);
            }
            b.put(entry.b, fields);
        }
    }

    /** One class name with its fields, parcelled by ListRecordCreator. */
    public static final class zza implements Parcelable {
        public static final Parcelable.Creator<zza> CREATOR = new ListRecordCreator();
        public final int a;
        public final String b;
        public final ArrayList<zzb> c;

        public zza(int version, String className, ArrayList<zzb> fields) {
            a = version;
            b = className;
            c = fields;
        }

        public zza(String className, Map<String, zzack.zza> fields) {
            this(1, className, new ArrayList<zzb>());
            for (Map.Entry<String, zzack.zza> field : fields.entrySet()) {
                c.add(new zzb(1, field.getKey(), field.getValue()));
            }
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            ListRecordCreator.writeToParcel(this, parcel);
        }
    }

    /** One field name with its descriptor, parcelled by NestedRecordCreator. */
    public static final class zzb implements Parcelable {
        public static final Parcelable.Creator<zzb> CREATOR = new NestedRecordCreator();
        public final int a;
        public final String b;
        public final zzack.zza c;

        public zzb(int version, String name, zzack.zza field) {
            a = version;
            b = name;
            c = field;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            NestedRecordCreator.writeToParcel(this, parcel, flags);
        }
    }
}
