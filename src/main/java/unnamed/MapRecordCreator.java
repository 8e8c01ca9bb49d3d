package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzaco;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Writes the map as a typed list of key-to-value entries in field 2 and a string in field 3, after
 * the version in field 1.
 */
public final class MapRecordCreator implements Parcelable.Creator {
    public static void writeToParcel(zzaco record, Parcel parcel) {
        int objectId = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, record.a);
        ArrayList dataList = new ArrayList();
        Set keys = record.b.keySet();
        Iterator mappingId = keys.iterator();

        // The entries follow the map's key iteration order, so the list order is not stable across
        // map types.
        while (mappingId.hasNext()) {
            String key = (String) mappingId.next();
            dataList.add(new zzaco.zza(key, record.b.get(key)));
        }

        ParcelWriter.writeTypedList(parcel, 2, dataList);
        ParcelWriter.writeString(parcel, 3, record.c);
        ParcelWriter.finishHeader(parcel, objectId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaco[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int length = ParcelReader.validateObjectHeader(in);
        String className = null;
        // A missing list stays null, not empty.
        ArrayList uscField = null;
        int version = 0;

        while (in.dataPosition() < length) {
            int fieldId = in.readInt();
            // Only the low 16 bits of the header give the field number.
            switch (65535 & fieldId) {
                case 1:
                    version = ParcelReader.readInt(in, fieldId);
                    break;
                case 2:
                    uscField = ParcelReader.readTypedList(in, fieldId, zzaco.zza.CREATOR);
                    break;
                case 3:
                    className = ParcelReader.readString(in, fieldId);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, fieldId);
            }
        }

        // If reading stops beyond the declared end, a field overran, so the parcel is rejected.
        if (in.dataPosition() != length) {
            throw new ParcelReadException("Overread allowed size end=" + length, in);
        } else {
            return new zzaco(version, uscField, className);
        }
    }
}
