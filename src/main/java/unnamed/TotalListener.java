/*
 * Receives the summed memory of the processes a scan kept.
 */
package unnamed;

public interface TotalListener {
    void onTotal(double d);
}
