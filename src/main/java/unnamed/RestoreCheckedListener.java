package unnamed;

import android.widget.CompoundButton;

import com.braverex.safebox.backup.RestorePrivateActivity;

public final class RestoreCheckedListener
        implements CompoundButton.OnCheckedChangeListener {

    final RestorePrivateActivity activity;

    public RestoreCheckedListener(RestorePrivateActivity act) {
        activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkButton, boolean isChecked) {

    }
}
