package unnamed;

import android.view.View;

import com.braverex.setup.Welcome;

/**
 * Used when the welcome message could not be laid out with its link: a tap on the whole message
 * opens the terms page.
 */
public final class WelcomeClickListener implements View.OnClickListener {
    final Welcome activity;

    public WelcomeClickListener(Welcome activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Welcome.openWebsite(activity);
    }
}
