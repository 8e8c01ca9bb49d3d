package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.braverex.mobile.bms.batman.AntiTheftService;
import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.common.ParcelableAntiTheftOperation;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;
import com.braverex.mobile.bms.batman.operating.LocationService;
import com.braverex.mobile.bms.batman.report.AntiTheftReport;

import java.util.Date;

/**
 * @describe Listener khi nhận được location thay đổi.
 */
public final class LocationUpdateListener implements LocationListener {
    final LocationService service;

    public LocationUpdateListener(final LocationService service) {
        this.service = service;
    }

    /**
     * @param location {@link Location}
     * @describe Threat khi location thay đổi
     */
    @Override
    public final void onLocationChanged(final Location location) {
        final Bundle extras = LocationService.getServiceIntent(service).getExtras();
        final AntiTheftOperation operation = extras.getParcelable("com.braverex.mobile.bms.batman.extra.PARAM_ANTI_THEFT_OPERATION");

        LocationService.getLogger().debug("Received operation: " + operation);

        if (operation == null) {
            LocationService.getFinisher(service).onInvoked(true);
            return;
        }

        String lat = String.valueOf(location.getLatitude());
        String lon = String.valueOf(location.getLongitude());
        String acc = String.valueOf(location.getAccuracy());

        if (lat.length() > 7) {
            lat = lat.substring(0, 7);
        }
        if (lon.length() > 7) {
            lon = lon.substring(0, 7);
        }
        if (acc.length() > 7) {
            acc = acc.substring(0, 7);
        }

        String reportMessage;

        if (operation.getChannel() == 1) {
            // Chuyển đổi message báo cáo sang ngôn ngữ hiển thị của máy.
            try {
                reportMessage = service.getResources().getString(R.string.latitude) + ": " + lat + "; ";
                reportMessage += service.getResources().getString(R.string.longitude) + ": " + lon + "; ";
                reportMessage += service.getResources().getString(R.string.accuracy) + ": " + acc + "; ";
                reportMessage += service.getResources().getString(R.string.view_location) + ": " + service.getResources().getString(R.string.position_link) + "?&x=" + String.valueOf(location.getLatitude()) + "&y=" + String.valueOf(location.getLongitude()) + "&a=" + String.valueOf(location.getAccuracy());

            } catch (Resources.NotFoundException e) {
                reportMessage = "Latitude: " + lat + "; ";
                reportMessage += "Longitude: " + lon + "; ";
                reportMessage += "Accuracy: " + acc + "; ";
                reportMessage += "View location: http://mobile.nimbus.example/position.php?&x=" + String.valueOf(location.getLatitude()) + "&y=" + String.valueOf(location.getLongitude()) + "&a=" + String.valueOf(location.getAccuracy());

            }

        } else {
            final AppPrefs preferences = AppPrefs.getInstance(service);
            reportMessage = "gps;" + String.valueOf(location.getLatitude()) + ";"
                    + String.valueOf(location.getLongitude()) + ";"
                    + preferences.getInt("language", 0);
        }

        final AntiTheftReport report = new AntiTheftReport();
        report.setMessage(reportMessage);
        report.setResultCode(0);
        report.setWebStatus(1);
        operation.setReport(report.toString());
        operation.setStatus(2);
        operation.setPerformedDate(new Date().getTime());

        extras.putParcelable("com.braverex.mobile.bms.batman.extra.PARAM_ANTI_THEFT_OPERATION", new ParcelableAntiTheftOperation(operation));
        extras.putString("com.braverex.mobile.bms.batman.extra.PARAM_WORKER_COMP_NAME", "LocationService");

        LocationService.getLogger().debug("Respond operation: " + operation);
        final Intent finalTasksIntent = new Intent(service, AntiTheftService.class);
        finalTasksIntent.setAction("com.braverex.mobile.bms.batman.action.PERFORM_FINAL_ANTI_THEFT_TASKS");
        finalTasksIntent.putExtras(extras);
        service.startService(finalTasksIntent);

        LocationService.getFinisher(service).onInvoked(true);
    }

    /**
     * @param provider Provider: GPS, Network or Passive
     * @describe Được sử dụng khi Provider enable. Ở đây không sử dụng
     */
    @Override
    public final void onProviderEnabled(final String provider) {
    }

    /**
     * @param provider Provider: GPS, Network or Passive
     * @describe Khi Provider disabled
     * Sử dụng phương thức Tower Location
     */
    @Override
    public final void onProviderDisabled(final String provider) {
        LocationService.invokeCellIdTechnique(service);
    }

    /**
     * @param provider Provider: GPS, Network or Passive
     * @param status   trạng thái của Provider
     * @param extras   {@link Bundle}
     * @describe Callback được gọi khi Provider trả về trạng thái hiện tại. Ở đây không sử dụng
     */
    @Override
    public final void onStatusChanged(final String provider, final int status, final Bundle extras) {
    }
}
