package unnamed;

/**
 * Told whether a finger the sensor read is one of the phone's enrolled ones.
 */
public interface FingerprintCallback {
    void onSuccess();

    void onFailure();
}
