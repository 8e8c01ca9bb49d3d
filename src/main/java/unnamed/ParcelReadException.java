package unnamed;

import android.os.Parcel;

/** A tagged parcel that does not hold what its headers say (see ParcelReader). */
public final class ParcelReadException extends RuntimeException {
    public ParcelReadException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
