package unnamed;

import android.content.DialogInterface;

/**
 * "Yes" in the settings tab's new-version dialog: opens the store page.
 */
final class UpdateClickListener implements DialogInterface.OnClickListener {
    final SettingsFragment fragment;

    UpdateClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BmsUtils.openMarketPage(fragment.getActivity());
    }
}
