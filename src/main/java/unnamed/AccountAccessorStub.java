package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a binder into an AccountAccessor. */
public final class AccountAccessorStub {
    static final String DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor";

    public static AccountAccessor asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AccountAccessor ? (AccountAccessor) local : () -> binder;
    }
}
