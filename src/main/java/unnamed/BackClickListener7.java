package unnamed;

import android.view.View;

import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;

/**
 * Routes the toolbar back control through normal back handling.
 */
public final class BackClickListener7 implements View.OnClickListener {

    public BackClickListener7(NotificationsListActivity listActivity) {
        this.listActivity = listActivity;
    }

    /** Instance A Notifications list activity context. */
    private final NotificationsListActivity listActivity;

    /**
     * On Click view.
     *
     * @param v view.
     */
    public void onClick(final View v) {
        // Goes through the same path as the hardware back key, including any override in the
        // activity.
        listActivity.onBackPressed();
    }
}
