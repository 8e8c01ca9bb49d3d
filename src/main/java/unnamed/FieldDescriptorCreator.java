package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzacf;
import com.google.android.gms.internal.zzack;

/**
 * Writes nine numbered fields in order. Readers match them by number, so renumbering breaks
 * compatibility with existing parcels.
 */
public final class FieldDescriptorCreator implements Parcelable.Creator {
    public static void writeToParcel(zzack.zza field, Parcel parcel, int flags) {
        int objectId = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, field.a);
        ParcelWriter.writeInt(parcel, 2, field.a());
        ParcelWriter.writeBoolean(parcel, 3, field.b());
        ParcelWriter.writeInt(parcel, 4, field.c());
        ParcelWriter.writeBoolean(parcel, 5, field.d());
        ParcelWriter.writeString(parcel, 6, field.e());
        ParcelWriter.writeInt(parcel, 7, field.f());
        ParcelWriter.writeString(parcel, 8, field.g());
        // Field 9 is written as null when k is null, and it reads back as a null wrapper.
        ParcelWriter.writeParcelable(parcel, 9, field.k == null ? null : zzacf.a(field.k), flags);
        ParcelWriter.finishHeader(parcel, objectId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzack.zza[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int length = ParcelReader.validateObjectHeader(in);
        int version = 0;
        int typeIn = 0;
        boolean typeOut = false;
        int typeInArray = 0;
        boolean typeOutArray = false;
        String outputName = null;
        int safeParcelable = 0;
        String typeName = null;
        zzacf wrapper = null;

        // Any subset of fields 1 to 9 may be present. Missing ints read as 0, missing booleans as
        // false and missing strings as null.
        while (in.dataPosition() < length) {
            int fieldId = in.readInt();
            // Masking with 65535 keeps only the field number from the header int.
            switch (65535 & fieldId) {
                case 1:
                    version = ParcelReader.readInt(in, fieldId);
                    break;
                case 2:
                    typeIn = ParcelReader.readInt(in, fieldId);
                    break;
                case 3:
                    typeOut = ParcelReader.readBoolean(in, fieldId);
                    break;
                case 4:
                    typeInArray = ParcelReader.readInt(in, fieldId);
                    break;
                case 5:
                    typeOutArray = ParcelReader.readBoolean(in, fieldId);
                    break;
                case 6:
                    outputName = ParcelReader.readString(in, fieldId);
                    break;
                case 7:
                    safeParcelable = ParcelReader.readInt(in, fieldId);
                    break;
                case 8:
                    typeName = ParcelReader.readString(in, fieldId);
                    break;
                case 9:
                    wrapper = ParcelReader.readParcelable(in, fieldId, zzacf.CREATOR);
                    break;
                default:
                    // Unknown fields are skipped by their encoded size, so a newer writer's extra
                    // fields are tolerated.
                    ParcelReader.skipUnknownField(in, fieldId);
            }
        }

        // Stopping anywhere other than exactly at the end means a field claimed more bytes than
        // the object holds.
        if (in.dataPosition() != length) {
            throw new ParcelReadException("Overread allowed size end=" + length, in);
        } else {
            return new zzack.zza(version, typeIn, typeOut, typeInArray, typeOutArray, outputName, safeParcelable, typeName, wrapper);
        }
    }
}
