package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;

/**
 * Opens the same list activity as the notifications entry.
 */
final class OpenAdsListener implements View.OnClickListener {

    /**
     * OpenAdsListener constructor
     *
     * @param fragment instance.
     */
    OpenAdsListener(DisturbBlockFragment fragment) {
        this.fragment = fragment;
    }

    private final DisturbBlockFragment fragment;

    /**
     * OnClick button.
     *
     * @param v instance
     */
    public void onClick(final View v) {
        // Intent open activity
        Intent i = new Intent(fragment.getActivity(), NotificationsListActivity.class);
        // Start Activity NotificationsListActivity
        fragment.startActivity(i);
    }
}
