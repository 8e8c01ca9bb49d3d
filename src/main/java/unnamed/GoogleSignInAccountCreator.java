/*
 * Converts GoogleSignInAccount objects to and from a Parcel as a length-prefixed record of
 * numbered fields. writeToParcel writes fields 1 to 12 between beginHeader and finishHeader.
 * createFromParcel reads the object header to find the record end, reads field headers until that
 * end, dispatches on each id and builds the account from the collected values. The two sides agree
 * only through the field ids, so a value written under one id must be read back under the same id.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    public static void writeToParcel(GoogleSignInAccount account, Parcel parcel, int flags) {
        // The returned value marks where the object header was written, and finishHeader uses it to
        // back-fill the total length.
        int size = ParcelWriter.beginHeader(parcel, 20293);
        // Ids 1 to 12 here must match the case labels in createFromParcel; writing order does not
        // matter to the reader because it dispatches by id.
        ParcelWriter.writeInt(parcel, 1, account.b);
        ParcelWriter.writeString(parcel, 2, account.c);
        ParcelWriter.writeString(parcel, 3, account.d);
        ParcelWriter.writeString(parcel, 4, account.e);
        ParcelWriter.writeString(parcel, 5, account.f);
        ParcelWriter.writeParcelable(parcel, 6, account.g, flags);
        ParcelWriter.writeString(parcel, 7, account.h);
        ParcelWriter.writeLong(parcel, 8, account.i);
        ParcelWriter.writeString(parcel, 9, account.j);
        ParcelWriter.writeTypedList(parcel, 10, account.k);
        ParcelWriter.writeString(parcel, 11, account.l);
        ParcelWriter.writeString(parcel, 12, account.m);
        ParcelWriter.finishHeader(parcel, size);
    }

    @Override
    public final Object[] newArray(int size) {
        // Lets the platform allocate a typed array when a whole array of accounts is unparcelled.
        return new GoogleSignInAccount[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Locals start at defaults, so a field missing from the parcel reaches the constructor as
        // 0, 0L or null.
        int versionCode = 0;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        Uri uri = null;
        String field7 = null;
        String field9 = null;
        ArrayList arrayList = null;
        String field11 = null;
        String field12 = null;
        long field8 = 0L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of each header hold the field id, while the full header is
            // still passed to the reader helpers.
            switch (0xFFFF & header) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;

                case 2:
                    field2 = ParcelReader.readString(parcel, header);
                    break;

                case 3:
                    field3 = ParcelReader.readString(parcel, header);
                    break;

                case 4:
                    field4 = ParcelReader.readString(parcel, header);
                    break;

                case 5:
                    field5 = ParcelReader.readString(parcel, header);
                    break;

                case 6:
                    uri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    break;

                case 7:
                    field7 = ParcelReader.readString(parcel, header);
                    break;

                case 8:
                    field8 = ParcelReader.readLong(parcel, header);
                    break;

                case 9:
                    field9 = ParcelReader.readString(parcel, header);
                    break;

                case 10:
                    arrayList = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                    break;

                case 11:
                    field11 = ParcelReader.readString(parcel, header);
                    break;

                case 12:
                    field12 = ParcelReader.readString(parcel, header);
                    break;

                // An id with no case here, such as 13, is skipped rather than failing the read,
                // and the loop moves on toward the end.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Reading must stop exactly at the end taken from the header; landing past it means a
        // field read ran over the record. The capacity 37 fits the 26-character prefix plus the 11
        // characters of the longest int, -2147483648.
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
        } else {
            return new GoogleSignInAccount(versionCode, field2, field3, field4, field5, uri, field7, field8, field9, arrayList, field11, field12);
        }
    }
}
