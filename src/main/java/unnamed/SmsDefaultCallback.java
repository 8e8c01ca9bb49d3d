/*
 * Asks the system to make this app the default SMS app, using request code 100 so
 * BackupFragment.onActivityResult can resume the restore when the user accepts.
 */
package unnamed;

import android.content.Intent;

final class SmsDefaultCallback implements ActionCallback {
    final BackupFragment fragment;

    SmsDefaultCallback(BackupFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAction() {
        Intent intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
        intent.putExtra("package", this.fragment.getActivity().getPackageName());
        this.fragment.startActivityForResult(intent, 100);
    }
}
