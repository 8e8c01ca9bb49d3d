package unnamed;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;

import com.braverex.mobile.bms.batman.operating.CameraActivity;

/**
 * @describe CountDownTimer cho CameraActivity
 * Khi quá 1 phút kể từ khi bắt đầu chụp ảnh
 */
public final class CameraStopTimer extends CountDownTimer {
    final CameraActivity activity;

    /**
     * @param activity {@link CameraActivity}
     * @describe Tạo CountDownTimer với tổng thời gian là 1 phút và thời gian đếm lùi là 1 phút
     */
    public CameraStopTimer(final CameraActivity activity) {
        super(60000, 60000);
        this.activity = activity;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished the amount of time until finished.
     */
    @Override
    public final void onTick(final long millisUntilFinished) {

    }

    /**
     * Được gọi khi CameraStopTimer kết thúc thời gian đếm ngược
     */
    @Override
    public final void onFinish() {
        final Intent captureIntent = activity.getIntent();
        captureIntent.setAction("com.braverex.mobile.bms.batman.action.STOP_CAPTURE");
        LocalBroadcastManager.getInstance(CameraActivity.getContext(activity)).sendBroadcast(captureIntent);
    }
}
