package unnamed;

import android.app.Activity;

/**
 * Supplies the Activity a caller works against.
 */
public interface ActivityProvider {

    Activity getActivity();
}
