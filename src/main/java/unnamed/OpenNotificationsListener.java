package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;

/**
 * Holds the fragment only to reach its activity when clicked.
 */
final class OpenNotificationsListener implements View.OnClickListener {

    /**
     * OpenNotificationsListener constructor
     *
     * @param fragment instance.
     */
    OpenNotificationsListener(DisturbBlockFragment fragment) {
        this.fragment = fragment;
    }

    private final DisturbBlockFragment fragment;

    /**
     * OnClick button.
     *
     * @param v instance
     */
    @Override
    public void onClick(final View v) {
        // Intent open activity
        Intent i = new Intent(fragment.getActivity(), NotificationsListActivity.class);
        // Start Activity NotificationsListActivity
        fragment.startActivity(i);
    }
}
