package unnamed;

import android.view.View;

import com.braverex.ui.activity.NotificationPopupActivity;

/**
 * Click listener for the OK button of {@link NotificationPopupActivity}. Just
 * forwards to the activity's own {@code okButtonOnClick} handler.
 */
public final class NotificationOkClickListener implements View.OnClickListener {

    final NotificationPopupActivity activity;

    public NotificationOkClickListener(NotificationPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.okButtonOnClick(view);
    }
}
