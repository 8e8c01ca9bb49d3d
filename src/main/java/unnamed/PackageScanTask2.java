/*
 * Background task that scans installed packages by name and reports each result on the UI thread.
 * For each name not flagged by AppScanner.isSubsidyInstalled, doInBackground loads package info,
 * runs a PackageScanThread2, waits a bounded time and publishes the result together with that
 * package's info. onProgressUpdate either announces a clean app or, for a positive code, plays a
 * sound, saves the malware, notifies, writes a report and adds a diary entry. The scanThread and
 * packageInfo fields are reused for each package, so every progress update carries its own
 * references.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.braverex.antivirus.ScanUpdateBackgound;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class PackageScanTask2 extends AsyncTask {
	
	final ScanUpdateBackgound owner;
	
	/**
	 * Passed to each scan thread; the constructor takes packageManager from its application
	 * context.
	 */
	Context context = null;
    boolean fromSettings = false;
    PackageManager packageManager = null;
    /**
     * Holds only the package from the latest loop pass, because each getPackageInfo call
     * overwrites it.
     */
    PackageInfo packageInfo = null;
    PackageScanThread2 scanThread = null;
    
    @SuppressWarnings({ "unchecked", "unchecked", "unchecked", "unchecked" })
    private Void scanPackages(String... pkg) {
        // Names are handled one after another on the background thread, so one slow package delays
        // the rest by up to TIMEOUT_LONG.
        int count = pkg.length;
        for (int i = 0; i < count; i++) {
            String packageName = pkg[i];
            try {
                if (AppScanner.isSubsidyInstalled(
                        owner.getApplicationContext(), packageName) == false) {
                    // The flags request activities, receivers, services, signatures and
                    // permissions, giving the scanner the package's components and signing data.
                    packageInfo = packageManager.getPackageInfo(packageName,
                            PackageManager.GET_ACTIVITIES
                                    | PackageManager.GET_RECEIVERS
                                    | PackageManager.GET_SERVICES
                                    | PackageManager.GET_SIGNATURES
                                    | PackageManager.GET_PERMISSIONS);
                    scanThread = new PackageScanThread2(
                            owner, context, packageInfo, fromSettings);
                    scanThread.start();
                    // Waits at most TIMEOUT_LONG (15000 ms). If the thread is still running,
                    // result is still null and is published as null, and onProgressUpdate skips
                    // it.
                    scanThread.join(ScanResult2.TIMEOUT_LONG);
                    publishProgress(new Object[]{scanThread.result, packageInfo});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    
    @Override
    protected final Object doInBackground(Object[] params) {
        // Each parameter is a package name, and the array must be a String[] at runtime for this
        // cast to succeed.
        return scanPackages((String[]) params);
    }
    
    @Override
    protected final void onProgressUpdate(Object[] params) {
        // params[0] is null when the scan did not finish within the join timeout.
        ScanResult2[] r1 = new ScanResult2[]{(ScanResult2) params[0]};
        PackageInfo packageInfo = (PackageInfo) params[1];
        super.onProgressUpdate(r1);
        // Uses the packageInfo published together with this result, so it matches the scanned
        // package.
        if (r1[0] != null) {
            // Code 0 is reported as not malware, codes above 0 are handled as detections, and
            // negative codes produce no notification or record.
            if (r1[0].resultCode == 0) {
                // The app's own package is never announced as clean.
                if (packageInfo.packageName.equals(owner
                        .getApplicationInfo().packageName) == false) {
                    ScanUpdateBackgound.showScanNotification(
                            owner.context.getApplicationContext(),
                            owner.context.getString(StringIds2.scan_virus_for)
                                    + packageInfo.applicationInfo.loadLabel(ScanUpdateBackgound.getSharedPackageManager()),
                            owner.context.getString(StringIds2.report)
                                    + " "
                                    + packageInfo.applicationInfo.loadLabel(ScanUpdateBackgound.getSharedPackageManager())
                                    + " " + owner.context.getString(StringIds2.is_not_malware),
                            packageInfo);
                }
            } else if (r1[0].resultCode > 0) {
                // pName is the result of readFileContents on the package's sourceDir. It is stored
                // with the malware entry, the report and the diary record.
                String pName = AntivirusScanner.readFileContents(packageInfo.applicationInfo.sourceDir);
                // show warning and store in diary
                AntivirusScanner.startNotifySoundService(owner.getApplicationContext());
                // Stores the helper as ScanUpdateBackgound's shared database before the null check
                // below.
                ScanUpdateBackgound.setMalwareDb(MalwareDatabaseHelper.getInstance(owner.getApplicationContext()));
                if (ScanUpdateBackgound.getMalwareDb()!= null) {
                    // save malware report
                	MalwareDatabaseHelper.addMalware(new MalwareInfo(
                            packageInfo.applicationInfo.loadLabel(ScanUpdateBackgound.getSharedPackageManager())
                                    .toString(), r1[0].packageName, r1[0].resultCode, 1,
                            pName));

                    ScanUpdateBackgound.showScanNotification(
                            owner.context.getApplicationContext(),
                            owner.context.getString(StringIds2.scan_virus_for)
                                    + packageInfo.applicationInfo.loadLabel(ScanUpdateBackgound.getSharedPackageManager()),
                            owner.context.getString(StringIds2.report)
                                    + " "
                                    + packageInfo.applicationInfo.loadLabel(ScanUpdateBackgound.getSharedPackageManager())
                                    + " " + owner.context.getString(StringIds2.scan_diary_cmt),
                            packageInfo);

                    DatabaseAdapter bDb = new DatabaseAdapter(owner.getApplicationContext());
                    bDb.open2();
                    // Report type 3, with resultCode + 100 as its code (for example, result 4 is
                    // stored as 104), the current time and the text "package|version|pName".
                    bDb.addReport(3, r1[0].resultCode
                            + 100, new Date().getTime(),
                            r1[0].packageName + "|" + packageInfo.versionName + "|" + pName);
                    // Closed right after the single insert, so the adapter is not held open
                    // between updates.
                    bDb.close();

                    ArrayList<DetectionRecord> virusList = new ArrayList<DetectionRecord>();
                    // Leaving the app's own package out keeps the list empty, so no diary row is
                    // written for it.
                    if (r1[0].packageName
                            .equals(owner.getApplicationInfo().packageName) == false) {
                        virusList.add(new DetectionRecord(
                                packageInfo.applicationInfo.loadLabel(owner.getPackageManager()).toString(), r1[0].resultCode,
                                r1[0].packageName, AntivirusScanner.readFileContents(packageInfo.applicationInfo.sourceDir)));
                    }

                    if (virusList.size() > 0 && VirusDiaryDatabase.getInstance(owner.getApplicationContext()) != null) {
                        // One diary entry of type 3 with the record count; the diary file is then
                        // copied to the SD card as "virus_diary.db".
                        VirusDiaryDatabase.insertDiary(
                                Calendar.getInstance().getTimeInMillis(), 3,
                                virusList.size(), virusList);
                        DbBackupUtils.backupDbToSdCard(owner.getApplicationContext(),
                                "virus_diary.db");
                    }
                }
            }
        }
    }

    
	public PackageScanTask2(ScanUpdateBackgound scanUpdateBackgound,
			Context contents, boolean fromSettings2) {
		super();
		owner = scanUpdateBackgound;
		context = contents;
		fromSettings = fromSettings2;
		// Uses the application context's PackageManager, so it does not depend on the lifetime of
		// the context passed in.
		packageManager = contents.getApplicationContext()
                .getPackageManager();
	}

}
