/*
 * Click listener that only finishes the AutoProtectScanActivity it was built with;
 * ScanAnimationListener puts it on the OK and skip buttons.
 */
package unnamed;

import android.view.View;

import com.braverex.antivirus.AutoProtectScanActivity;

public final class CloseClickListener7 implements View.OnClickListener {

	final AutoProtectScanActivity activity;

	public CloseClickListener7(AutoProtectScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
