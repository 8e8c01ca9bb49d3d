package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

/**
 * Makes the fingerprint reader of a screen.
 */
public final class FingerprintAuthImpl {
    private final FingerprintManager manager;

    public FingerprintAuthImpl(FingerprintManager manager) {
        this.manager = manager;
    }

    public final FingerprintAuth create(Context context, FingerprintCallback callback) {
        return new FingerprintAuth(manager, callback);
    }
}
