/*
 * Closes the spam panel of BMSActivity: it hides the panel, shows the menu icon again and puts
 * back the spam title.
 */
package unnamed;

import android.text.Html;
import android.view.View;

import com.braverex.mobile.bms.batman.R;
import com.braverex.ui.activity.BMSActivity;

public final class BmsHidePanelListener implements View.OnClickListener {
    final BMSActivity activity;

    public BmsHidePanelListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.spamPanel.setVisibility(View.GONE);
        activity.menuIcon.setVisibility(View.VISIBLE);
        // Html.fromHtml renders any markup in the title string as styled text instead of showing
        // the tags.
        activity.spamTitle.setText(Html.fromHtml(activity.getString(R.string.spam_title)));
    }
}
