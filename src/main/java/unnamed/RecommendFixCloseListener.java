/*
 * Closes the activity held since construction: each click on the view this listener is attached to
 * calls finish on it.
 */
package unnamed;

import android.view.View;

import com.braverex.security.RecomendFixActivity;

public final class RecommendFixCloseListener implements View.OnClickListener {
    final RecomendFixActivity activity;

    public RecommendFixCloseListener(RecomendFixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
