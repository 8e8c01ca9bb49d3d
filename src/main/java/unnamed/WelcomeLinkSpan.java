package unnamed;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.braverex.setup.Welcome;

/**
 * The terms-of-use link inside the welcome message: opens the terms page.
 */
public final class WelcomeLinkSpan extends ClickableSpan {
    final Welcome activity;
    final Context context;

    public WelcomeLinkSpan(Welcome activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onClick(View widget) {
        Welcome.openWebsite(activity);
    }
}
