/*
 * Confirm handler for the stop-scan dialog: on yes it stores Scanning -1 in preferences and wakes
 * every thread waiting on ScanTask2's static scanLock. Cancelling does nothing.
 */
package unnamed;

final class StopScanConfirmCallback implements ConfirmCallback {

	final StartScanClickListener parentListener;

    StopScanConfirmCallback(StartScanClickListener parent) {
        parentListener = parent;
    }

	@Override
	public final void onConfirm() {
        try {
            // Written before notifyAll, so any waiter that re-reads it on waking sees -1.
            parentListener.fragment.prefs.putInt("Scanning", -1);
            if (ScanTask2.scanLock != null) {
                // notifyAll must run while holding the lock's monitor, or it throws
                // IllegalMonitorStateException. The null check skips this step when no lock
                // exists.
                synchronized (ScanTask2.scanLock) {
                    try {
                        ScanTask2.scanLock.notifyAll();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCancel() {

    }

}
