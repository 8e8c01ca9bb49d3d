/*
 * Refresh button handler: it rescans the kernel socket tables into the rule store, then asks the
 * activity to reload its list.
 */
package unnamed;

import android.view.View;

import com.braverex.networkmoniter.Networkmoniter;

public final class RefreshClickListener implements View.OnClickListener {

    final Networkmoniter activity;

    public RefreshClickListener (Networkmoniter activity) { this.activity = activity; }

	@Override
	public final void onClick(View v) {
		new IptablesManager(activity.getApplicationContext()).scanConnections();
		activity.loadList();
	}
}
