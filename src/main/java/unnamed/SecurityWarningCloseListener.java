/*
 * Ends the warning screen: the stored activity is finished whenever the view carrying this
 * listener is clicked, whatever view is passed.
 */
package unnamed;

import android.view.View;

import com.braverex.security.SecurityWarningActivity;

public final class SecurityWarningCloseListener implements View.OnClickListener {
    final SecurityWarningActivity activity;

    public SecurityWarningCloseListener(SecurityWarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
