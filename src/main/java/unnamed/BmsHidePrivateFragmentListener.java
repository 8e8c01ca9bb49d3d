/*
 * Click handler that hides BMSActivity's disturbTimePanel; the TimeBlockFragment inside stays
 * added, so reopening reuses it.
 */
package unnamed;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

public final class BmsHidePrivateFragmentListener implements View.OnClickListener {
    final BMSActivity activity;

    public BmsHidePrivateFragmentListener(BMSActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(View view) {
        activity.disturbTimePanel.setVisibility(View.GONE);
    }
}
