package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes WakeLockEvent as tagged fields; ids 3, 7 and 9 are not used and fall to the
 * skip branch.
 */
public final class WakeLockEventCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel parcel)
	{
		int end = ParcelReader.validateObjectHeader(parcel);
		int intField1 = 0;
		long longField2 = 0L;
		int intField14 = 0;
		String stringField4 = null;
		int intField5 = 0;
		ArrayList<String> stringList6 = null;
		String stringField12 = null;
		long longField16 = 0L;
		int intField11 = 0;
		String stringField10 = null;
		String stringField17 = null;
		float floatField15 = 0.0F;
		long longField8 = 0L;
		String stringField13 = null;
		do
		{
			if (parcel.dataPosition() >= end)
			{
				break;
			}
			int header = parcel.readInt();
			// The field id is in the low 16 bits of the header; any order is accepted, and missing
			// fields keep 0, 0.0 or null.
			switch ('\uFFFF' & header)
			{
			default:
				ParcelReader.skipUnknownField(parcel, header);
				break;

			case 1:
				intField1 = ParcelReader.readInt(parcel, header);
				break;

			case 2:
				longField2 = ParcelReader.readLong(parcel, header);
				break;

			case 4:
				stringField4 = ParcelReader.readString(parcel, header);
				break;

			case 5:
				intField5 = ParcelReader.readInt(parcel, header);
				break;

			case 6:
				int size = ParcelReader.readSize(parcel, header);
				int start = parcel.dataPosition();
				// A zero-length field stands for a null list.
				if (size == 0)
				{
					stringList6 = null;
				} else
				{
					stringList6 = parcel.createStringArrayList();
					// The read position jumps to the field's recorded end, so the end check below
					// holds however many bytes the list reader consumed.
					parcel.setDataPosition(start + size);
				}
				break;

			case 8:
				longField8 = ParcelReader.readLong(parcel, header);
				break;

			case 10:
				stringField10 = ParcelReader.readString(parcel, header);
				break;

			case 11:
				intField11 = ParcelReader.readInt(parcel, header);
				break;

			case 12:
				stringField12 = ParcelReader.readString(parcel, header);
				break;

			case 13:
				stringField13 = ParcelReader.readString(parcel, header);
				break;

			case 14:
				intField14 = ParcelReader.readInt(parcel, header);
				break;

			case 15:
				floatField15 = ParcelReader.readFloat(parcel, header);
				break;

			case 16:
				longField16 = ParcelReader.readLong(parcel, header);
				break;

			case 17:
				stringField17 = ParcelReader.readString(parcel, header);
				break;
			}
		} while (true);
		if (parcel.dataPosition() != end)
		{
			// Reading past the recorded end rejects the whole event.
			throw new ParcelReadException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
		} else
		{
			// Constructor order differs from id order: 1, 2, 11, 4, 5, 6, 12, 8, 14, 10, 13, 15,
			// 16, 17. Reordering either side swaps fields of the same type without any error.
			return new WakeLockEvent(intField1, longField2, intField11, stringField4, intField5, stringList6, stringField12, longField8, intField14, stringField10, stringField13, floatField15, longField16, stringField17);
		}
	}

	public final Object[] newArray(int size)
	{
		return new WakeLockEvent[size];
	}

	public static void writeToParcel(WakeLockEvent wakelockevent, Parcel parcel)
	{
		int headerStart = ParcelWriter.beginHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, wakelockevent.a);
		ParcelWriter.writeLong(parcel, 2, wakelockevent.b);
		ParcelWriter.writeString(parcel, 4, wakelockevent.d);
		ParcelWriter.writeInt(parcel, 5, wakelockevent.g);
		List<String> list = wakelockevent.h;
		// A null list writes no field at all, and the reader then yields null for id 6.
		if (list != null)
		{
			int listStart = ParcelWriter.beginHeader(parcel, 6);
			parcel.writeStringList(list);
			ParcelWriter.finishHeader(parcel, listStart);
		}
		ParcelWriter.writeLong(parcel, 8, wakelockevent.j);
		ParcelWriter.writeString(parcel, 10, wakelockevent.e);
		ParcelWriter.writeInt(parcel, 11, wakelockevent.c);
		ParcelWriter.writeString(parcel, 12, wakelockevent.i);
		ParcelWriter.writeString(parcel, 13, wakelockevent.l);
		ParcelWriter.writeInt(parcel, 14, wakelockevent.k);
		float f = wakelockevent.m;
		// The float is written with a hand-built 4-byte header, matching readFloat for id 15.
		ParcelWriter.writeHeader(parcel, 15, 4);
		parcel.writeFloat(f);
		ParcelWriter.writeLong(parcel, 16, wakelockevent.n);
		ParcelWriter.writeString(parcel, 17, wakelockevent.f);
		ParcelWriter.finishHeader(parcel, headerStart);
	}
}
