package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.braverex.mobile.bms.batman.common.AntiTheftMessage;

public final class AntiTheftMessageCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(final int size) {
        return new AntiTheftMessage[size];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return new AntiTheftMessage(parcel);
    }
}
