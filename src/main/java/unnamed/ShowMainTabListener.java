package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Returns to the access menu layout from the access content layout, updates
 * the access title, and removes both the FirewallFragment and the AccessFragment.
 */
public final class ShowMainTabListener implements View.OnClickListener {

    final BMSActivity activity;

    public ShowMainTabListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.advancedTogglePanel.setVisibility(View.VISIBLE);
        activity.mainTabButton.setVisibility(View.GONE);
        activity.advancedTitleAlt.setText(activity.getString(R.string.str_access));
        // Both fragments are removed, so the next tab choice adds a fresh one.
        activity.firewallFragment = (FirewallFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.firewall_fragment);
        if (activity.firewallFragment != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .remove(activity.firewallFragment).commit();
        }
        // Each removal is a separate commit and is applied asynchronously.
        activity.accessFragment = (AccessFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.access_view_control_autionrun);
        if (activity.accessFragment != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .remove(activity.accessFragment).commit();
        }
    }
}
