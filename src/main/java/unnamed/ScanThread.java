/*
 * Background thread that scans one APK file and stores the outcome in scanResult for the scan
 * screen to read after it ends.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.IOException;

final class ScanThread extends Thread {

	Context context;
	PackageInfo packageInfo;
	ScanResult2 scanResult;
	String apkPath = "";

	public ScanThread(Context ctx, String apkPath) {
		super();
		this.context = ctx;
		this.apkPath = apkPath;
		packageInfo = ctx.getPackageManager().getPackageArchiveInfo(apkPath, 0);
		// This default is always replaced by run, with null if scanFile throws IOException, so
		// readers must handle null.
		scanResult = new ScanResult2(-1, apkPath);
	}

	@Override
	public void run() {
		
		if (VirusFileScanner.scannedPaths != null) {
			VirusFileScanner.scannedPaths.clear();
		}
		
		ScanResult2 result = null;
		
		boolean scanSdcard = AppPrefs.getInstance(context).getBoolean("sdcardScanCheckBox", true);
		
		try {
			result = VirusFileScanner.scanFile(context.getApplicationContext(),
					apkPath);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		scanResult = result;
	}

}
