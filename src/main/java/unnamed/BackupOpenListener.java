/*
 * Starts BackupPrivateActivity from the fragment's host activity when the backup entry of the
 * fragment's backup/restore panel is tapped.
 */
package unnamed;

import com.braverex.safebox.backup.BackupPrivateActivity;

final class BackupOpenListener implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    BackupOpenListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        // getActivity() supplies the Context, so the fragment must be attached.
        android.content.Intent intent = new android.content.Intent(fragment.getActivity(), BackupPrivateActivity.class);
        fragment.startActivity(intent);
    }
}
