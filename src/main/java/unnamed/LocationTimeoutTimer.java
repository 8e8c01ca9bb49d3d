package unnamed;

import android.os.CountDownTimer;

import com.braverex.mobile.bms.batman.operating.LocationService;

/**
 * @describe CountDownTimer cho LocationService
 */
public final class LocationTimeoutTimer extends CountDownTimer {
    final LocationService service;

    /**
     * @param service {@link LocationService}
     * @describe Tạo CountDownTimer với tổng thời gian là 2 phút và thời gian đếm lùi là 10 giây
     */
    public LocationTimeoutTimer(final LocationService service) {
        super(120000, 10000);
        this.service = service;
    }

    /**
     * @param millisUntilFinished Thời gian chờ
     */
    @Override
    public final void onTick(final long millisUntilFinished) {
        LocationService.getLogger().debug(String.valueOf(millisUntilFinished / 1000) + " seconds left.");
    }

    /**
     * Được gọi khi LocationTimeoutTimer kết thúc thời gian đếm ngược
     */
    @Override
    public final void onFinish() {
        LocationService.getLogger().info("Release listener and use cell ID");
        LocationService.invokeReleaseLocationListener(service);
        LocationService.invokeCellIdTechnique(service);
        LocationService.getFinisher(service).onInvoked(true);
    }
}
