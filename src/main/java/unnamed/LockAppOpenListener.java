/*
 * Starts AppLockerActivity from the fragment's host activity when the lock-app row of the
 * fragment's menu is tapped.
 */
package unnamed;

import com.braverex.safebox.applock.AppLockerActivity;

final class LockAppOpenListener implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    LockAppOpenListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        fragment.startActivity(new android.content.Intent(fragment.getActivity(), AppLockerActivity.class));
    }
}
