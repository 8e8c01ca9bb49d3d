package unnamed;

import android.view.View;

import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;
import com.braverex.mobile.bms.batman.operating.LocationLogActivity;

import java.util.List;

public final class LocationLogClearAction implements ConfirmCallback {
    final LocationLogActivity activity;

    public LocationLogClearAction(final LocationLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        AppPrefs.getInstance(activity).putString("ReportLocationLog", "");
        activity.contentText.setText("");
        activity.emptyView.setVisibility(View.VISIBLE);

        final List<AntiTheftOperation> operations = AntiTheftCommon.getAllOperations(activity);

        if (operations == null) {
            return;
        }
        for (final AntiTheftOperation operation : operations) {
            if (operation.getType() == 1) {
                AntiTheftCommon.removeOperation(activity, operation);
            }
        }
    }

    @Override
    public final void onCancel() {

    }
}
