package com.braverex.mobile.bms.batman.operating;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.braverex.mobile.bms.batman.base.BackgroundService;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;

import unnamed.LocationTimeoutTimer;
import unnamed.LocationUpdateListener;

/**
 * Gets a position fix for a LOCATE operation and hands the report to AntiTheftService
 * (LocationUpdateListener). Without a fix within two minutes, or with the providers off, it falls
 * back on the network's last known position (the cell towers').
 */
public class LocationService extends BackgroundService {
    private static final Logger LOGGER = LoggerFactory.getLogger("LocationService");
    private Intent serviceIntent;
    private CallbackFinisher finisher;
    private LocationManager locationManager;
    private LocationUpdateListener listener;
    private LocationTimeoutTimer timer;

    public static Logger getLogger() {
        return LOGGER;
    }

    public static Intent getServiceIntent(LocationService service) {
        return service.serviceIntent;
    }

    public static CallbackFinisher getFinisher(LocationService service) {
        return service.finisher;
    }

    public static void invokeReleaseLocationListener(LocationService service) {
        service.locationManager.removeUpdates(service.listener);
    }

    public static void invokeCellIdTechnique(LocationService service) {
        Location last = service.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (last != null) {
            invokeReleaseLocationListener(service);
            service.listener.onLocationChanged(last);
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        serviceIntent = intent;
    }

    @Override
    public boolean onSetupCallback(Intent intent, CallbackFinisher finisher) {
        this.finisher = finisher;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        listener = new LocationUpdateListener(this);
        boolean requested = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
                requested = true;
            }
        }
        if (!requested) {
            invokeCellIdTechnique(this);
            return false;
        }
        timer = new LocationTimeoutTimer(this);
        timer.start();
        return true;
    }

    @Override
    public void onRelease(Intent intent) {
        if (timer != null) {
            timer.cancel();
        }
        invokeReleaseLocationListener(this);
    }
}
