package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzack;
import com.google.android.gms.internal.zzaco;

/**
 * Layout: 1 is the version, 2 is a string and 3 is a nested field descriptor parcelable.
 */
public final class NestedRecordCreator implements Parcelable.Creator {
    public static void writeToParcel(zzaco.zzb record, Parcel parcel, int flags) {
        int objectId = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, record.a);
        ParcelWriter.writeString(parcel, 2, record.b);
        ParcelWriter.writeParcelable(parcel, 3, record.c, flags);
        ParcelWriter.finishHeader(parcel, objectId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaco.zzb[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int length = ParcelReader.validateObjectHeader(in);
        int version = 0;
        String filterValue = null;
        zzack.zza outerField = null;

        while (in.dataPosition() < length) {
            int fieldId = in.readInt();
            switch (65535 & fieldId) {
                case 1:
                    version = ParcelReader.readInt(in, fieldId);
                    break;
                case 2:
                    filterValue = ParcelReader.readString(in, fieldId);
                    break;
                case 3:
                    // The nested descriptor is parsed with its own header, which must end inside
                    // this object's bounds.
                    outerField = ParcelReader.readParcelable(in, fieldId, zzack.zza.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, fieldId);
            }
        }

        // Overrunning the end throws, so a truncated nested descriptor cannot yield a half-filled
        // record.
        if (in.dataPosition() != length) {
            throw new ParcelReadException("Overread allowed size end=" + length, in);
        } else {
            // Fields that were absent are passed as 0 or null.
            return new zzaco.zzb(version, filterValue, outerField);
        }
    }
}
