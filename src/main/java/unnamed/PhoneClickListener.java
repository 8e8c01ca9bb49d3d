package unnamed;

import android.view.View;

/**
 * Settings tab, support section: the web address opens the vendor's site.
 */
final class PhoneClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    PhoneClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BmsUtils.openWebsite(fragment.getActivity());
    }
}
