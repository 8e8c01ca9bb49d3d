/*
 * Switches BMSActivity out of its main panel: it shows the home icon, sets the home title to the
 * anti-virus title and hides mainPanel.
 */
package unnamed;

import android.view.View;

import com.braverex.mobile.bms.batman.R;
import com.braverex.ui.activity.BMSActivity;

public final class BmsShowHelpPanelListener implements View.OnClickListener {
    final BMSActivity activity;

    public BmsShowHelpPanelListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.homeIcon.setVisibility(View.VISIBLE);
        activity.homeTitle.setText(activity.getString(R.string.anti_virus_title));
        activity.mainPanel.setVisibility(View.GONE);
    }
}
