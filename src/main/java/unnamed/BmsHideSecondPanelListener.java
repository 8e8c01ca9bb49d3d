/*
 * Closes the disturb panel of BMSActivity and brings back its icon and title, leaving the same
 * state as the closing branch of BmsToggleSecondPanelListener.
 */
package unnamed;

import android.view.View;

import com.braverex.mobile.bms.batman.R;
import com.braverex.ui.activity.BMSActivity;

public final class BmsHideSecondPanelListener implements View.OnClickListener {
    final BMSActivity activity;

    public BmsHideSecondPanelListener(BMSActivity instance) {
        activity = instance;
    }

    @Override
    public final void onClick(View view) {
        activity.disturbPanel.setVisibility(View.GONE);
        activity.disturbIcon.setVisibility(View.VISIBLE);
        // This uses plain getString, unlike the spam title, so no HTML markup is rendered here.
        activity.disturbTitle.setText(activity.getString(R.string.disturb_block_title));
    }
}
