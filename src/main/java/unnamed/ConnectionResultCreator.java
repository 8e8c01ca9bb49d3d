package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

/**
 * Reads and writes ConnectionResult as tagged fields with ids 1 to 4; unknown ids are skipped.
 */
public final class ConnectionResultCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.validateObjectHeader(parcel);
		int intField1 = 0;
		PendingIntent pendingintent = null;
		String s = null;
		int intField2 = 0;
		do {
			if (parcel.dataPosition() >= end) {
				break;
			}
			int header = parcel.readInt();
			// The field id is in the low 16 bits of the header. Fields absent from the parcel stay
			// 0 or null.
			switch ('\uFFFF' & header) {
			default:
				ParcelReader.skipUnknownField(parcel, header);
				break;

			case 1:
				intField1 = ParcelReader.readInt(parcel, header);
				break;

			case 2:
				intField2 = ParcelReader.readInt(parcel, header);
				break;

			case 3:
				pendingintent = ParcelReader.readParcelable(parcel, header,
						PendingIntent.CREATOR);
				break;

			case 4:
				s = ParcelReader.readString(parcel, header);
				break;
			}
		} while (true);
		// The parcel position must equal the recorded end, or the parcel is rejected.
		if (parcel.dataPosition() != end) {
			throw new ParcelReadException((new StringBuilder(37)).append(
					"Overread allowed size end=").append(end).toString(), parcel);
		} else {
			// Id 1 and id 2 are both ints; swapping them here or in writeToParcel would go
			// unnoticed.
			return new ConnectionResult(intField1, intField2, pendingintent, s);
		}
	}

	public final Object[] newArray(int size) {
		return new ConnectionResult[size];
	}

	public static void writeToParcel(ConnectionResult connectionresult,
			Parcel parcel, int flags) {
		int headerStart = ParcelWriter.beginHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, connectionresult.b);
		ParcelWriter.writeInt(parcel, 2, connectionresult.c);
		// The flags value is passed through to the PendingIntent's own parcel writing.
		ParcelWriter.writeParcelable(parcel, 3, connectionresult.d, flags);
		ParcelWriter.writeString(parcel, 4, connectionresult.e);
		ParcelWriter.finishHeader(parcel, headerStart);
	}
}
