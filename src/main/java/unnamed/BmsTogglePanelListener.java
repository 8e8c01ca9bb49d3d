/*
 * Opens or closes the spam panel of BMSActivity on each click, choosing the branch by whether the
 * panel is currently GONE.
 */
package unnamed;

import android.text.Html;
import android.view.View;

import com.braverex.mobile.bms.batman.R;
import com.braverex.ui.activity.BMSActivity;

public final class BmsTogglePanelListener implements View.OnClickListener {
    final BMSActivity activity;

    public BmsTogglePanelListener(BMSActivity bmsActivity) {
        this.activity = bmsActivity;
    }

    @Override
    public final void onClick(View v) {
        // INVISIBLE counts as open here; only GONE leads to the opening branch.
        if (activity.spamPanel.getVisibility() == View.GONE) {
            // Request code 1 is passed to the permission check, but its outcome is not consulted,
            // so the panel opens either way.
            PermissionUtils.checkOrShowPermissionScreen(activity, 1);
            activity.resetToHomeView();
            activity.spamPanel.setVisibility(View.VISIBLE);
            activity.menuIcon.setVisibility(View.INVISIBLE);
            activity.spamTitle.setText("");
            BMSActivity.initAntiSpamFragmentFor(activity);
        } else {
            // These are the same three steps as BmsHidePanelListener, so either way of closing
            // leaves identical state.
            activity.spamPanel.setVisibility(View.GONE);
            activity.menuIcon.setVisibility(View.VISIBLE);
            activity.spamTitle.setText(Html.fromHtml(activity.getString(R.string.spam_title)));
        }
    }
}
