package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Switches from the access menu layout to the access content layout, removes
 * the AccessFragment and adds the FirewallFragment if it is not there yet.
 */
public final class ShowFirewallTabListener implements View.OnClickListener {

    final BMSActivity activity;

    public ShowFirewallTabListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The content layout is shown before the fragments are swapped.
        activity.mainTabButton.setVisibility(View.VISIBLE);
        activity.advancedTogglePanel.setVisibility(View.GONE);
        // The access fragment is looked up in the container where ShowAccessTabListener adds it.
        activity.accessFragment = (AccessFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.access_view_control_autionrun);
        if (activity.accessFragment != null) {
            // Removal is committed asynchronously in its own transaction.
            activity.getSupportFragmentManager().beginTransaction()
                    .remove(activity.accessFragment).commit();
        }
        activity.firewallFragment = (FirewallFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.firewall_fragment);
        // An existing firewall fragment is reused rather than added a second time.
        if (activity.firewallFragment == null) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            activity.firewallFragment = new FirewallFragment();
            // The tag is set here, but lookups use the container id.
            ft.add(R.id.firewall_fragment, activity.firewallFragment, "firewall_fragment");
            ft.setTransition(FragmentTransaction.TRANSIT_NONE);
            ft.commit();
        }
    }
}
