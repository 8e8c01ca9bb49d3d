package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzacf;
import com.google.android.gms.internal.zzach;

/**
 * Parcel format: field 1 is the version int and field 2 is the nested container.
 */
public final class VersionedContainerCreator implements Parcelable.Creator {
    public static void writeToParcel(zzacf container, Parcel parcel, int flags) {
        // The header is written first and finished last, so its length covers every field written
        // in between.
        int objectId = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, container.a);
        ParcelWriter.writeParcelable(parcel, 2, container.b, flags);
        ParcelWriter.finishHeader(parcel, objectId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzacf[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // The returned value is the end position of this object, not a byte count.
        int length = ParcelReader.validateObjectHeader(in);
        int version = 0;
        zzach dataContainer = null;

        while (in.dataPosition() < length) {
            int fieldId = in.readInt();
            // The low 16 bits of the header are the field number. Unknown numbers are skipped, so
            // newer writers stay readable.
            switch (65535 & fieldId) {
                case 1:
                    version = ParcelReader.readInt(in, fieldId);
                    break;
                case 2:
                    dataContainer = ParcelReader.readParcelable(in, fieldId, zzach.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, fieldId);
            }
        }

        // Stopping past the end means a field ran over the object's bounds, so the parcel is
        // rejected.
        if (in.dataPosition() != length) {
            throw new ParcelReadException("Overread allowed size end=" + length, in);
        } else {
            return new zzacf(version, dataContainer);
        }
    }
}
