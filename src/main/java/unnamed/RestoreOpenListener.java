/*
 * Starts RestorePrivateActivity from the fragment's host activity when the restore entry of the
 * fragment's backup/restore panel is tapped.
 */
package unnamed;

import com.braverex.safebox.backup.RestorePrivateActivity;

final class RestoreOpenListener implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    RestoreOpenListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        android.content.Intent intent = new android.content.Intent(fragment.getActivity(), RestorePrivateActivity.class);
        fragment.startActivity(intent);
    }
}
