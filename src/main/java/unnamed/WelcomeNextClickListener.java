package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.setup.GetPhoneNumber;
import com.braverex.setup.Welcome;

/**
 * "Continue" on the welcome screen: accepts the terms ("welcome", which the main screen and
 * Welcome.onResume read) and goes on to phone-number entry.
 */
public final class WelcomeNextClickListener implements View.OnClickListener {
    final Welcome activity;

    public WelcomeNextClickListener(Welcome activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.prefs.putBoolean("welcome", true);
        activity.startActivity(new Intent(activity, GetPhoneNumber.class));
        activity.finish();
    }
}
