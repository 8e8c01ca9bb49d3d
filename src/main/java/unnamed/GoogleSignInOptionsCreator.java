/*
 * Converts GoogleSignInOptions to and from a Parcel as a length-prefixed record of fields numbered
 * 1 to 8. writeToParcel brackets the fields with beginHeader and finishHeader. createFromParcel
 * uses the object header to find the record end, reads each field header, dispatches on its id and
 * passes the collected values to the constructor in id order.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    public static void writeToParcel(GoogleSignInOptions options, Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, options.e);
        // Field 2 is filled from the result of a() rather than from a field, and is read back as a
        // list of Scope through Scope.CREATOR.
        ParcelWriter.writeTypedList(parcel, 2, options.a());
        ParcelWriter.writeParcelable(parcel, 3, options.f, flags);
        ParcelWriter.writeBoolean(parcel, 4, options.g);
        ParcelWriter.writeBoolean(parcel, 5, options.h);
        ParcelWriter.writeBoolean(parcel, 6, options.i);
        ParcelWriter.writeString(parcel, 7, options.j);
        ParcelWriter.writeString(parcel, 8, options.k);
        // Must run after the last field so the length finished here covers all eight fields.
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    @Override
    public final Object[] newArray(int n) {
        return new GoogleSignInOptions[n];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A field absent from the parcel keeps these defaults: 0, false or null.
        int versionCode = 0;
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean requestIdToken = false;
        boolean requestServerAuthCode = false;
        boolean forceCodeRefresh = false;
        String serverClientId = null;
        String hostedDomain = null;
        Account account = null;
        ArrayList scopes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits select the field id, so a header of 0x10002 selects field 2.
            switch (0xFFFF & header) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    requestIdToken = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    requestServerAuthCode = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    forceCodeRefresh = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    serverClientId = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    hostedDomain = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped so the loop keeps moving toward the end instead of
                    // stopping.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Stopping exactly at the end is the only success path; an overrun throws, using the same
        // 37-character message buffer as the account reader.
        if (parcel.dataPosition() == end) {
            return new GoogleSignInOptions(versionCode, scopes, account, requestIdToken, requestServerAuthCode, forceCodeRefresh, serverClientId, hostedDomain);
        }
        throw new ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }
}
