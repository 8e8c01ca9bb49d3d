/*
 * Lets the user leave the login screen without signing in and records the skip in preferences.
 */
package unnamed;

import android.view.View;

import com.braverex.setup.LoginActivity;

public final class SkipLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    public SkipLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BmsUtils.appendBmsLog(this.activity.logTag + "skip::onClick(): lan:" + this.activity.prefs.getInt("SKIP_LOGIN_COUNTER", 3));
        // SKIP_LOGIN_COUNTER counts as 3 when unset and drops by one per skip, so the first skip
        // stores 2. SKIP_LOGIN is then set to mark that a skip happened.
        this.activity.prefs.putInt("SKIP_LOGIN_COUNTER", this.activity.prefs.getInt("SKIP_LOGIN_COUNTER", 3) - 1);
        this.activity.prefs.putBoolean("SKIP_LOGIN", true);
        this.activity.finish();
    }
}
