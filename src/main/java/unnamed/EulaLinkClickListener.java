package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braverex.setup.WelcomeSony;

/**
 * The terms link on the Sony welcome screen: opens the terms page.
 */
public final class EulaLinkClickListener implements View.OnClickListener {
    final WelcomeSony activity;

    public EulaLinkClickListener(WelcomeSony activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.eulaUrl)));
        } catch (Exception ignored) {
        }
    }
}
