/*
 * Callbacks a cleaning run reports through: item start, progress, per-item completion, finish,
 * error and cancellation.
 */
package unnamed;

public interface CleanListener {
    void onFinished();
    void onProgress(double total);
    void onItemStart(int totalItems, double totalSize);
    void onCancelled();
    void onItemDone(int type, double total);
    void onError();
}
