/*
 * When the watched button becomes checked, clears restoreSdRadio so the two choices exclude each
 * other; unchecking the watched button changes nothing.
 */
package unnamed;

import android.widget.CompoundButton;

final class UncheckOtherListener implements CompoundButton.OnCheckedChangeListener {
	final BackupFragment fragment;

	UncheckOtherListener(BackupFragment backupFragment) {
		this.fragment = backupFragment;
	}

	UncheckOtherListener(BackupFragment backupFragment, byte unused) {
		this(backupFragment);
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean ischeck) {
		if (ischeck == false) {
			return;
		}
		fragment.restoreSdRadio.setChecked(false);
	}
}
