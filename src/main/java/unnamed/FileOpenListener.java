/*
 * Starts FilePrivateActivity from the fragment's host activity when the file entry of the
 * fragment's file/folder panel is tapped.
 */
package unnamed;

import com.braverex.safebox.file.FilePrivateActivity;

final class FileOpenListener implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    FileOpenListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        android.content.Intent intent = new android.content.Intent(fragment.getActivity(), FilePrivateActivity.class);
        fragment.startActivity(intent);
    }
}
