package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' sign-in Scope (sign-in is not rebuilt here): one scope's URI. */
public final class Scope implements Parcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        public Scope createFromParcel(Parcel parcel) {
            return new Scope(parcel.readString());
        }

        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };
    public final String b;

    public Scope(String uri) {
        b = uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && b.equals(((Scope) o).b);
    }

    @Override
    public int hashCode() {
        return b.hashCode();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(b);
    }
}
