package unnamed;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Listens to the fingerprint sensor and tells the callback each finger's result.
 */
public final class FingerprintAuth extends FingerprintManager.AuthenticationCallback {
    private final FingerprintManager manager;
    private final FingerprintCallback callback;
    private CancellationSignal cancellation;

    FingerprintAuth(FingerprintManager manager, FingerprintCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /** True when the phone has a sensor and an enrolled finger. */
    public final boolean isAvailable() {
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    public final void startListening() {
        if (!isAvailable()) {
            return;
        }
        cancellation = new CancellationSignal();
        manager.authenticate(null, cancellation, 0, this, null);
    }

    public final void stopListening() {
        if (cancellation != null) {
            cancellation.cancel();
            cancellation = null;
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        callback.onSuccess();
    }

    @Override
    public final void onAuthenticationFailed() {
        callback.onFailure();
    }
}
