package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzach;

import java.util.ArrayList;
import java.util.Set;

/**
 * The map is written as a typed list of name-to-int entries in field 2, after the version in field
 * 1.
 */
public final class IntMapCreator implements Parcelable.Creator {
    public static void writeToParcel(zzach container, Parcel parcel) {
        int objectId = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, container.a);
        ArrayList dataList = new ArrayList();
        Set keys = container.b.keySet();

        for (Object key : keys) {
            // Every value must be a non-null Integer, or unboxing throws.
            dataList.add(new zzach.zza((String) key, container.b.get(key).intValue()));
        }

        ParcelWriter.writeTypedList(parcel, 2, dataList);
        ParcelWriter.finishHeader(parcel, objectId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzach[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int length = ParcelReader.validateObjectHeader(in);
        int version = 0;
        ArrayList dataList = null;

        // Fields may come in any order. A missing field keeps its default: 0 for the version, null
        // for the list.
        while (in.dataPosition() < length) {
            int fieldId = in.readInt();
            switch (65535 & fieldId) {
                case 1:
                    version = ParcelReader.readInt(in, fieldId);
                    break;
                case 2:
                    // The list is handed to the constructor as it is, so duplicate names depend on
                    // that constructor.
                    dataList = ParcelReader.readTypedList(in, fieldId, zzach.zza.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, fieldId);
            }
        }

        // If the last field overruns the header length, the whole object is rejected.
        if (in.dataPosition() != length) {
            throw new ParcelReadException("Overread allowed size end=" + length, in);
        } else {
            return new zzach(version, dataList);
        }
    }
}
