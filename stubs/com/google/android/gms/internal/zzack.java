package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FieldDescriptorCreator;

/** Stand-in for a Play services internal (Play services are not rebuilt here). */
public final class zzack {
    /** A field descriptor, parcelled by FieldDescriptorCreator. */
    public static final class zza implements Parcelable {
        public static final Parcelable.Creator<zza> CREATOR = new FieldDescriptorCreator();
        public final int a;
        private final int typeIn;
        private final boolean typeOut;
        private final int typeInArray;
        private final boolean typeOutArray;
        private final String outputName;
        private final int safeParcelable;
        private final String typeName;
        public final zzach k;

        public zza(int version, int typeIn, boolean typeOut, int typeInArray, boolean typeOutArray, String outputName, int safeParcelable, String typeName, zzacf converter) {
            a = version;
            this.typeIn = typeIn;
            this.typeOut = typeOut;
            this.typeInArray = typeInArray;
            this.typeOutArray = typeOutArray;
            this.outputName = outputName;
            this.safeParcelable = safeParcelable;
            this.typeName = typeName;
            k = converter == null ? null : converter.b;
        }

        public final int a() {
            return typeIn;
        }

        public final boolean b() {
            return typeOut;
        }

        public final int c() {
            return typeInArray;
        }

        public final boolean d() {
            return typeOutArray;
        }

        public final String e() {
            return outputName;
        }

        public final int f() {
            return safeParcelable;
        }

        public final String g() {
            return typeName;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            FieldDescriptorCreator.writeToParcel(this, parcel, flags);
        }
    }
}
