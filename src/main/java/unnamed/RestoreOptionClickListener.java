package unnamed;

import android.view.View;

import com.braverex.safebox.backup.RestorePrivateActivity;

public final class RestoreOptionClickListener implements View.OnClickListener {
    final RestorePrivateActivity activity;

    public RestoreOptionClickListener(RestorePrivateActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        if (activity.sdRadioButton.isChecked()) {
            activity.sdRadioButton.setChecked(false);
        }
        activity.serverRadioButton.setChecked(true);
    }
}
