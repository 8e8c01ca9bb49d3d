/*
 * Moves from the spam menu to the whitelist screen: pushViewStack receives the whitelist layout
 * and the menu layout, then the whitelist is shown with its title and the back button.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

final class WhitelistClickListener implements View.OnClickListener {
    final SpamBlockFragment settings;
    WhitelistClickListener(SpamBlockFragment settings){
        this.settings = settings;
    }
    WhitelistClickListener(SpamBlockFragment settings, byte b) {
        this(settings);
    }

    @Override
    public final void onClick(View view) {
        SpamBlockFragment.pushViewStack(this.settings, this.settings.whitelistLayout, this.settings.spamMenuLayout); {
            // This braced block is not conditional, so it always runs after the push; the
            // secondary title is cleared and the menu is hidden.
            this.settings.whitelistLayout.setVisibility(View.VISIBLE);
            this.settings.titleOpenTextView.setText(this.settings.getString(R.string.whitelist));
            this.settings.titleTextView.setText("");
            this.settings.backButton.setVisibility(View.VISIBLE);
            this.settings.spamMenuLayout.setVisibility(View.GONE);
            return;
        }
    }
}
