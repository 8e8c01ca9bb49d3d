/*
 * Receives the total freed amount when a scan-only run finishes.
 */
package unnamed;

public interface CompleteListener {
    void onComplete(double d);
}
