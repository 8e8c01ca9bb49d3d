/*
 * Starts CallLogPrivateActivity from the fragment's host activity when the call-log row of the
 * fragment's menu is tapped.
 */
package unnamed;

import com.braverex.safebox.call.CallLogPrivateActivity;

final class CallLogOpenListener implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    CallLogOpenListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        fragment.startActivity(new android.content.Intent(fragment.getActivity(), CallLogPrivateActivity.class));
    }
}
