package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braverex.antivirus.MalwareListActivity;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The manual scan of the antivirus tab. OptionsScan picks what is scanned: 1 the installed apps
 * and the storage, 2 the apps, 3 the storage. The widgets it updates are static so that a new view
 * of the tab takes over a running scan; a stop request ("Scanning" -1) ends it after the current
 * step. Detections go to the malware list and, with the scan, to the diary.
 */
public final class ScanTask2 implements Runnable {
    public static Thread scanThread;
    public static ProgressBar progressBar;
    public static int progressMax = 2;
    public static TextView statusText;
    public static Object scanLock = new Object();

    final Activity activity;
    final TextView virusFoundText;
    final TextView disinfectText;
    final Button scanButton;
    final RelativeLayout infoLayout;
    final RadioButton fullScanRadio;
    final RadioButton partialScanRadio;
    final AppPrefs prefs;

    public ScanTask2(Activity activity, TextView fileScanningText, TextView virusFoundText, TextView disinfectText,
                     Button scanButton, ProgressBar progressBar, RelativeLayout infoLayout,
                     RadioButton fullScanRadio, RadioButton partialScanRadio) {
        this.activity = activity;
        statusText = fileScanningText;
        this.virusFoundText = virusFoundText;
        this.disinfectText = disinfectText;
        this.scanButton = scanButton;
        ScanTask2.progressBar = progressBar;
        this.infoLayout = infoLayout;
        this.fullScanRadio = fullScanRadio;
        this.partialScanRadio = partialScanRadio;
        prefs = AppPrefs.getInstance(activity.getApplicationContext());
    }

    public final void startScan() {
        AntivirusScanner.scannedCount = 0;
        AntivirusScanner.infectedCount = 0;
        AntivirusScanner.infectedApps.clear();
        MalwareListActivity.scanFinished = false;
        prefs.putInt("Scanning", 1);
        scanButton.setText(activity.getString(StringIds2.stop));
        progressBar.setMax(progressMax);
        progressBar.setProgress(0);
        statusText.setText(activity.getString(StringIds2.scanning));
        scanThread = new Thread(this);
        scanThread.start();
    }

    private boolean stopped() {
        synchronized (scanLock) {
            return prefs.getInt("Scanning", 0) == -1;
        }
    }

    @Override
    public final void run() {
        int option = prefs.getInt("OptionsScan", 1);
        try {
            if (option != 3) {
                post(StringIds2.package_scan, 0);
                AntivirusScanner.scanAllPackages(activity.getApplicationContext());
            }
            if (option != 2 && !stopped()) {
                post(StringIds2.file_scanning, 1);
                VirusFileScanner.scanSdCard(activity.getApplicationContext());
            }
        } catch (Exception e) {
            BmsUtils.appendBmsLog("ScanTask2: " + e);
        }
        ArrayList<DetectionRecord> found = new ArrayList<>(AntivirusScanner.infectedApps);
        if (!found.isEmpty()) {
            VirusDiaryDatabase.getInstance(activity.getApplicationContext());
            VirusDiaryDatabase.insertDiary(Calendar.getInstance().getTimeInMillis(), 1, found.size(), found);
            AntivirusScanner.startNotifySoundService(activity.getApplicationContext());
        }
        prefs.putInt("Scanning", 0);
        MalwareListActivity.scanFinished = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish(found.size());
            }
        });
    }

    private void post(final int textId, final int progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                statusText.setText(activity.getString(textId));
                progressBar.setProgress(progress);
            }
        });
    }

    final void finish(int found) {
        progressBar.setProgress(progressMax);
        statusText.setText(activity.getString(StringIds2.scan_complete) + " - "
                + activity.getString(StringIds2.total_file_scan) + " " + AntivirusScanner.scannedCount);
        virusFoundText.setText(activity.getString(StringIds2.virus_found) + " " + found);
        virusFoundText.setVisibility(View.VISIBLE);
        if (found > 0) {
            disinfectText.setText(activity.getString(StringIds2.disinfect));
            disinfectText.setVisibility(View.VISIBLE);
            disinfectText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, MalwareListActivity.class));
                }
            });
        }
        scanButton.setText(activity.getString(StringIds2.scan_button));
        fullScanRadio.setEnabled(true);
        partialScanRadio.setEnabled(true);
    }
}
