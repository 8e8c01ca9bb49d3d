package unnamed;

import android.app.Activity;

/**
 * Returns the Activity from the provider, which must be set first.
 */
public class ActivityOwner {

    protected ActivityProvider activityProvider;

    public final Activity getActivity(){
        return activityProvider.getActivity();
    }

}
