/*
 * Starts NotePrivateActivity from the fragment's host activity when the note row of the fragment's
 * menu is tapped.
 */
package unnamed;

import com.braverex.safebox.note.NotePrivateActivity;

final class NoteOpenListener implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    NoteOpenListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        fragment.startActivity(new android.content.Intent(fragment.getActivity(), NotePrivateActivity.class));
    }
}
