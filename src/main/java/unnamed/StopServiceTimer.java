package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import com.braverex.mobile.bms.batman.AntiTheftService;
import com.braverex.mobile.bms.batman.common.AntiTheftCommon;

/**
 * @describe CountDownTimer cho AntiTheftService
 */
public final class StopServiceTimer extends CountDownTimer {
    final Context context;

    /**
     * @param context {@link Context}
     * @describe Tạo CountDownTimer với tổng thời gian là 2 phút và thời gian đếm lùi là 10 giây
     */
    public StopServiceTimer(final Context context) {
        super(120001, 10000);
        this.context = context;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished the amount of time until finished.
     */
    @Override
    public final void onTick(final long millisUntilFinished) {
        AntiTheftCommon.getLogger().debug((millisUntilFinished / 1000) + " seconds remaining.");
    }

    /**
     * Được gọi khi StopServiceTimer kết thúc thời gian đếm ngược
     */
    @Override
    public final void onFinish() {
        AntiTheftCommon.getLogger().warn("Stop AntiTheftService");
        final Intent serviceIntent = new Intent(context, AntiTheftService.class);
        context.stopService(serviceIntent);
    }
}
