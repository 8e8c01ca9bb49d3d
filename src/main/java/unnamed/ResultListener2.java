/*
 * Receives the total freed amount when an auto-clean run finishes.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(double d);
}
