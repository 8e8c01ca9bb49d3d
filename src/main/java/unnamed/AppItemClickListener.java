package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.braverex.privacy.PrivacyActivity;

/**
 * Opens the system's details screen of the tapped app, where its permissions can be changed or it
 * can be uninstalled.
 */
public final class AppItemClickListener implements AdapterView.OnItemClickListener {
	final PrivacyActivity activity;

	public AppItemClickListener(PrivacyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppItem2 item = (AppItem2) PrivacyActivity.getApps(activity).get(position);
		activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + item.packageName)));
	}
}
