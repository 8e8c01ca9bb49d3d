/*
 * Action callback for StartScanClickListener's no-internet dialog; when its action fires, it
 * starts the prepared ScanTask2 anyway.
 */
package unnamed;

final class ScanInternetCallback implements ActionCallback {
	
	final ScanTask2 scanTask;

	final StartScanClickListener parentListener;

    ScanInternetCallback(StartScanClickListener parent, ScanTask2 scanTask) {
        parentListener = parent;
        this.scanTask = scanTask;
    }

    @Override
    public final void onAction() {
        scanTask.startScan();
    }

}
