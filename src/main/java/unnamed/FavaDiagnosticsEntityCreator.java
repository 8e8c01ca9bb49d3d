package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.FavaDiagnosticsEntity;

/**
 * Reads and writes FavaDiagnosticsEntity as tagged fields. The field id is in the low 16 bits of
 * each header.
 */
public final class FavaDiagnosticsEntityCreator implements
		Parcelable.Creator {

	public final Object createFromParcel(Parcel parcel)
	{
		int end = ParcelReader.validateObjectHeader(parcel);
		int intField1 = 0;
		String stringField2 = null;
		int intField3 = 0;
		do
		{
			// Fields may arrive in any order. Missing fields keep their defaults of 0 or null.
			if (parcel.dataPosition() >= end)
			{
				break;
			}
			int header = parcel.readInt();
			switch ('\uFFFF' & header)
			{
			default:
				// Unknown field ids are skipped by their recorded size, so extra fields from a
				// writer do not break parsing.
				ParcelReader.skipUnknownField(parcel, header);
				break;

			case 1:
				intField1 = ParcelReader.readInt(parcel, header);
				break;

			case 2:
				stringField2 = ParcelReader.readString(parcel, header);
				break;

			case 3:
				intField3 = ParcelReader.readInt(parcel, header);
				break;
			}
		} while (true);
		// The reads must land exactly on the recorded end; any other position means a field size
		// did not match.
		if (parcel.dataPosition() != end)
		{
			throw new ParcelReadException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
		} else
		{
			return new FavaDiagnosticsEntity(intField1, stringField2, intField3);
		}
	}

	public final Object[] newArray(int size)
	{
		return new FavaDiagnosticsEntity[size];
	}

	public static void writeToParcel(FavaDiagnosticsEntity favadiagnosticsentity, Parcel parcel)
	{
		int headerStart = ParcelWriter.beginHeader(parcel, 20293);
		// Field ids 1 to 3 must stay in step with the cases in createFromParcel.
		ParcelWriter.writeInt(parcel, 1, favadiagnosticsentity.a);
		ParcelWriter.writeString(parcel, 2, favadiagnosticsentity.b);
		ParcelWriter.writeInt(parcel, 3, favadiagnosticsentity.c);
		ParcelWriter.finishHeader(parcel, headerStart);
	}
}
