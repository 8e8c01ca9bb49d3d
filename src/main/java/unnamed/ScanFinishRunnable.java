/*
 * Runnable that finishes the scan activity reached through its ScanAnimationListener; posted five
 * seconds after a code 0 result.
 */
package unnamed;

final class ScanFinishRunnable implements Runnable {

	final ScanAnimationListener owner;

	ScanFinishRunnable(ScanAnimationListener scanAnimationListener) {
		this.owner = scanAnimationListener;
	}

	@Override
	public void run() {
		owner.holder.activity.finish();
	}
}
