package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Switches from the access menu layout to the access content layout, updates
 * the access title, removes the FirewallFragment and adds the AccessFragment
 * if it is not there yet.
 */
public final class ShowAccessTabListener implements View.OnClickListener {

    final BMSActivity activity;

    public ShowAccessTabListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.mainTabButton.setVisibility(View.VISIBLE);
        activity.advancedTogglePanel.setVisibility(View.GONE);
        activity.advancedTitleAlt.setText(activity.getString(R.string.str_access_authorization));
        // Any firewall fragment is removed first, so only one of the two tabs is hosted at a time.
        activity.firewallFragment = (FirewallFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.firewall_fragment);
        if (activity.firewallFragment != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .remove(activity.firewallFragment).commit();
        }
        activity.accessFragment = (AccessFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.access_view_control_autionrun);
        // An access fragment already in the container is reused rather than added again.
        if (activity.accessFragment == null) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            activity.accessFragment = new AccessFragment();
            // The container id must match the one used by ShowFirewallTabListener and
            // ShowMainTabListener.
            ft.add(R.id.access_view_control_autionrun, activity.accessFragment, "access_fragment");
            ft.setTransition(FragmentTransaction.TRANSIT_NONE);
            ft.commit();
        }
    }
}
