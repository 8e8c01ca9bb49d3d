package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Toggles the private panel, adding its fragment only if the container does not already hold one.
 */
public final class BmsTogglePrivateFragmentListener implements View.OnClickListener {
    final BMSActivity activity;

    public BmsTogglePrivateFragmentListener(BMSActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(View view) {
        if (activity.privatePanel.getVisibility() == View.GONE) {
            PermissionUtils.checkOrShowPermissionScreen(activity, 1);
            activity.resetToHomeView();
            activity.privatePanel.setVisibility(View.VISIBLE);
            activity.privateFragment = (TimeBlockFragment) activity.getSupportFragmentManager().findFragmentById(2131231199);
            // Reuses an existing fragment so repeated opens do not stack duplicates.
            if (activity.privateFragment == null) {
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                activity.privateFragment = new TimeBlockFragment();
                transaction.add(2131231199, activity.privateFragment, "private_fragment");
                transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
                transaction.commit();
            }
        } else {
            activity.privatePanel.setVisibility(View.GONE);
        }
    }
}
