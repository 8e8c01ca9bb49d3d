package unnamed;

import android.view.View;

import com.braverex.ui.activity.HelpActivity;

/**
 * The back button in the help screen's title bar: closes the screen.
 */
public final class HelpCloseClickListener implements View.OnClickListener {
    final HelpActivity activity;

    public HelpCloseClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
