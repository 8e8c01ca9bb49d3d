package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Intents that resolve a Play services error: its store page or its settings page. */
public final class IntentFactory {
    public static Intent createUpdateIntent(String packageName, String clientId) {
        Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
        if (clientId != null) {
            uri.appendQueryParameter("pcampaignid", clientId);
        }
        return new Intent(Intent.ACTION_VIEW, uri.build()).setPackage("com.android.vending").addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    }

    public static Intent createWatchUpdateIntent() {
        return createUpdateIntent("com.google.android.gms", null);
    }

    public static Intent createSettingsIntent(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }
}
