/*
 * Opens or closes BMSActivity's disturbTimePanel and, on opening, makes sure a TimeBlockFragment
 * sits in its container.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.braverex.mobile.bms.batman.R;
import com.braverex.ui.activity.BMSActivity;

public final class BmsTogglePrivateFragmentListener implements View.OnClickListener {
    final BMSActivity activity;

    public BmsTogglePrivateFragmentListener(BMSActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(View view) {
        if (activity.disturbTimePanel.getVisibility() == View.GONE) {
            PermissionUtils.checkOrShowPermissionScreen(activity, 1);
            activity.resetToHomeView();
            activity.disturbTimePanel.setVisibility(View.VISIBLE);
            // The fragment is looked up by container id first, so repeated opens, or a fragment
            // the FragmentManager restored, reuse it instead of stacking a new one.
            activity.timeBlockFragment = (TimeBlockFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_layout_private_mode);
            if (activity.timeBlockFragment == null) {
                // A new fragment is added under the tag private_fragment only when none is found.
                // commit is asynchronous, so the fragment attaches on a later main-loop pass while
                // timeBlockFragment already points to it.
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                activity.timeBlockFragment = new TimeBlockFragment();
                transaction.add(R.id.fl_layout_private_mode, activity.timeBlockFragment, "private_fragment");
                transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
                transaction.commit();
            }
        } else {
            activity.disturbTimePanel.setVisibility(View.GONE);
        }
    }
}
