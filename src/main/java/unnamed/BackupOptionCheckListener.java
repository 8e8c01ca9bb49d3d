package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.widget.CompoundButton;

import com.braverex.safebox.backup.BackupPrivateActivity;

public final class BackupOptionCheckListener
        implements CompoundButton.OnCheckedChangeListener {

    final BackupPrivateActivity activity;

    public BackupOptionCheckListener(BackupPrivateActivity act) {
        activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkButton, boolean isChecked) {
        if (!isChecked) {
            String message = activity
                    .getString(R.string.confirm_merge_data_checkbox_uncheck);
            BmsUtils.showDialogWithCallback(activity.context, message,
                    new MergeConfirmCallback(this));
        }
    }
}
