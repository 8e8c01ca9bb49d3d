/*
 * Starts a restore only if at least one restore checkbox is ticked, and otherwise asks the user to
 * choose content. Before starting, it clears SmsBackup.busy and hands off to
 * restoreWithDefaultSmsCheck, which may first require switching the default SMS app.
 */
package unnamed;

import android.view.View;

final class RestoreClickListener2 implements View.OnClickListener {
    final BackupFragment fragment;

    RestoreClickListener2(BackupFragment fragment) {
        this.fragment = fragment;
    }

    RestoreClickListener2(BackupFragment fragment, byte unused) {
        this(fragment);
    }

    public final void onClick(View v) {
        if (fragment.restoreSmsCheckBox.isChecked() || fragment.restoreContactsCheckBox.isChecked() || fragment.restoreCallLogCheckBox.isChecked()) {
            SmsBackup.busy = false;
            BackupFragment.restoreWithDefaultSmsCheck(fragment);
        } else {
            BmsUtils.showSimpleDialog(fragment.getActivity(), fragment.getString(StringResourceIds3.select_content_restore));
        }
    }
}
