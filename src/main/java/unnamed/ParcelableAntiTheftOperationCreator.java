package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.braverex.mobile.bms.batman.common.ParcelableAntiTheftOperation;

public final class ParcelableAntiTheftOperationCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(final int size) {
        return new ParcelableAntiTheftOperation[size];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return new ParcelableAntiTheftOperation(parcel);
    }
}
