package unnamed;

import android.os.IInterface;

/** The signed-in account's binder interface (Play services' sign-in is not rebuilt here). */
public interface AccountAccessor extends IInterface {
}
