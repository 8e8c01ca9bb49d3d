/*
 * Returns the spam settings screen to its top menu: the four rule layouts are hidden, the menu
 * layout is shown and the back button is hidden.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.text.Html;
import android.view.View;

final class SpamTitleClickListener implements View.OnClickListener {
    final SpamBlockFragment settings;

    SpamTitleClickListener(SpamBlockFragment settings){
        this.settings = settings;
    }
    SpamTitleClickListener(SpamBlockFragment settings, byte b) {
        this(settings);
    }

    @Override
    public final void onClick(View view) {
        this.settings.blacklistLayout.setVisibility(View.GONE);
        this.settings.whitelistLayout.setVisibility(View.GONE);
        this.settings.contentBlockLayout.setVisibility(View.GONE);
        this.settings.timeBlockLayout.setVisibility(View.GONE);
        this.settings.spamMenuLayout.setVisibility(View.VISIBLE);
        // Html.fromHtml turns any markup in the spam_title string into styled text, and both title
        // views get that same text.
        this.settings.titleOpenTextView.setText(Html.fromHtml(this.settings.getString(R.string.spam_title)));
        this.settings.titleTextView.setText(Html.fromHtml(this.settings.getString(R.string.spam_title)));
        this.settings.backButton.setVisibility(View.GONE);
    }
}
