/*
 * Starts SmsPrivateActivity from the fragment's host activity when the SMS row of the fragment's
 * menu is tapped.
 */
package unnamed;

import com.braverex.safebox.message.SmsPrivateActivity;

final class SmsOpenListener implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    SmsOpenListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        fragment.startActivity(new android.content.Intent(fragment.getActivity(), SmsPrivateActivity.class));
    }
}
