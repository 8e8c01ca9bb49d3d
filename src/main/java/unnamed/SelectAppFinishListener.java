/*
 * Finishes the selection activity on click; this listener sets no result and doesn't cancel the
 * load task.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.applock.SelectAppActivity;

public final class SelectAppFinishListener implements View.OnClickListener {
    final SelectAppActivity activity;

    public SelectAppFinishListener(SelectAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
