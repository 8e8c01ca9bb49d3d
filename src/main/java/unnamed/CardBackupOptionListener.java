package unnamed;

import android.view.View;

import com.braverex.safebox.backup.BackupPrivateActivity;

public final class CardBackupOptionListener implements View.OnClickListener {
    final BackupPrivateActivity activity;

    public CardBackupOptionListener(BackupPrivateActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.serverRadioButton.setChecked(false);
        activity.cardRadioButton.setChecked(true);

        activity.keepPreviousCheckBox.setVisibility(View.INVISIBLE);
    }
}
