package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.mobile.bms.batman.operating.CameraActivity;

/**
 * @describe BroadcastReceiver khi CameraActivity quá 1 phút kể từ khi bắt đầu chụp ảnh
 */
public final class CameraTimeoutReceiver extends BroadcastReceiver {
    final CameraActivity activity;

    public CameraTimeoutReceiver(final CameraActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * @param context {@link Context}
     * @param intent  {@link Intent}
     */
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        CameraActivity.getLogger().warn("Time out => stop CameraActivity");
        activity.setIntent(intent);
        activity.response(2, "Time out!", null);
        AntiTheftPreferencesManager.getInstance(context).putBoolean("com.braverex.mobile.bms.prefs.PREF_CAMERA_ACTIVITY_STATUS", false);
        activity.stopCapture();
    }
}
