package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzaco;

import java.util.ArrayList;

/**
 * Layout: 1 is the version, 2 is a string and 3 is a typed list of nested records.
 */
public final class ListRecordCreator implements Parcelable.Creator {
    public static void writeToParcel(zzaco.zza entry, Parcel parcel) {
        int objectId = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, entry.a);
        ParcelWriter.writeString(parcel, 2, entry.b);
        // The list in c is written as it is. Each element uses its own creator format.
        ParcelWriter.writeTypedList(parcel, 3, entry.c);
        ParcelWriter.finishHeader(parcel, objectId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaco.zza[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int length = ParcelReader.validateObjectHeader(in);
        int version = 0;
        String className = null;
        ArrayList uscField = null;

        while (in.dataPosition() < length) {
            int fieldId = in.readInt();
            switch (65535 & fieldId) {
                case 1:
                    version = ParcelReader.readInt(in, fieldId);
                    break;
                case 2:
                    className = ParcelReader.readString(in, fieldId);
                    break;
                case 3:
                    // Each list element is parsed with the nested record creator, each checked
                    // against its own bounds.
                    uscField = ParcelReader.readTypedList(in, fieldId, zzaco.zzb.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, fieldId);
            }
        }

        // An overrun past this object's end throws instead of returning a partial entry.
        if (in.dataPosition() != length) {
            throw new ParcelReadException("Overread allowed size end=" + length, in);
        } else {
            return new zzaco.zza(version, className, uscField);
        }
    }
}
