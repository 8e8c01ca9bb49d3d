/*
 * Starts SafeBoxSettingActivity from the fragment's host activity when the settings row of the
 * fragment's menu is tapped.
 */
package unnamed;

import com.braverex.safebox.setting.SafeBoxSettingActivity;

final class SettingOpenListener implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    SettingOpenListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        fragment.startActivity(new android.content.Intent(fragment.getActivity(), SafeBoxSettingActivity.class));
    }
}
