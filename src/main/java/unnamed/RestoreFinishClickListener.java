package unnamed;

import android.view.View;

import com.braverex.safebox.backup.RestorePrivateActivity;

public final class RestoreFinishClickListener implements View.OnClickListener {
    final RestorePrivateActivity activity;

    public RestoreFinishClickListener(RestorePrivateActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
