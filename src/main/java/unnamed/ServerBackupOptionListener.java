package unnamed;

import android.view.View;

import com.braverex.safebox.backup.BackupPrivateActivity;

public final class ServerBackupOptionListener implements View.OnClickListener {
    final BackupPrivateActivity activity;

    public ServerBackupOptionListener(BackupPrivateActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.serverRadioButton.setChecked(true);
        activity.cardRadioButton.setChecked(false);
        activity.keepPreviousCheckBox.setVisibility(View.VISIBLE);
    }
}
