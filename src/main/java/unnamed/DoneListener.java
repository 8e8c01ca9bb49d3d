package unnamed;

/**
 * Called by ProcessScanner once the scanned processes are killed.
 */
public interface DoneListener {
    void onDone();
}
