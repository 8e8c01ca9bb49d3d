package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzach;

/**
 * Entry layout: 1 is the version, 2 is the label string and 3 is the int value.
 */
public final class TypedEntryCreator implements Parcelable.Creator {
    public static void writeToParcel(zzach.zza entry, Parcel parcel) {
        int objectId = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, entry.a);
        ParcelWriter.writeString(parcel, 2, entry.b);
        ParcelWriter.writeInt(parcel, 3, entry.c);
        ParcelWriter.finishHeader(parcel, objectId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzach.zza[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int length = ParcelReader.validateObjectHeader(in);
        int version = 0;
        String label = null;
        int typeId = 0;

        while (in.dataPosition() < length) {
            int fieldId = in.readInt();
            // Only the low 16 bits identify the field. The high bits carry size information used
            // by the reader.
            switch (65535 & fieldId) {
                case 1:
                    version = ParcelReader.readInt(in, fieldId);
                    break;
                case 2:
                    // An absent label stays null and an absent int stays 0.
                    label = ParcelReader.readString(in, fieldId);
                    break;
                case 3:
                    typeId = ParcelReader.readInt(in, fieldId);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, fieldId);
            }
        }

        // Ending beyond the declared end means the data is corrupt, so it throws instead of
        // returning a partial entry.
        if (in.dataPosition() != length) {
            throw new ParcelReadException("Overread allowed size end=" + length, in);
        } else {
            return new zzach.zza(version, label, typeId);
        }
    }
}
