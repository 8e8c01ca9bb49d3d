package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The main screen's ad banner: a tap marks the banner clicked (it is not shown again) and opens
 * its address.
 */
public final class BannerClickListener implements View.OnClickListener {
    final AdManager manager;
    final AppPrefs preferences;

    public BannerClickListener(AdManager manager, AppPrefs preferences) {
        this.manager = manager;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View v) {
        preferences.putBoolean("ad_banner_is_clicked", true);
        v.setVisibility(View.GONE);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(preferences.getString("ad_banner_url", "")));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            manager.context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
