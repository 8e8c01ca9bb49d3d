/*
 * Starts ContactPrivateActivity from the fragment's host activity when the contacts row of the
 * fragment's menu is tapped.
 */
package unnamed;

import com.braverex.safebox.contact.ContactPrivateActivity;

final class ContactOpenListener implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    ContactOpenListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        fragment.startActivity(new android.content.Intent(fragment.getActivity(), ContactPrivateActivity.class));
    }
}
