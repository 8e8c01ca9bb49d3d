/*
 * Starts FolderPrivateActivity from the fragment's host activity when the folder entry of the
 * fragment's file/folder panel is tapped.
 */
package unnamed;

import com.braverex.safebox.file.FolderPrivateActivity;

final class FolderOpenListener implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    FolderOpenListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        android.content.Intent intent = new android.content.Intent(fragment.getActivity(), FolderPrivateActivity.class);
        fragment.startActivity(intent);
    }
}
