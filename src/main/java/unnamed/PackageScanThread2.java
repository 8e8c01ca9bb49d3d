/*
 * Thread that runs AppScanner.scanPackageAutoProtect2 on one package and keeps the outcome in
 * result, which PackageScanTask2 reads after join. Until run assigns it, result stays null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.braverex.antivirus.ScanUpdateBackgound;

public final class PackageScanThread2 extends Thread {
	
	final ScanUpdateBackgound owner;
	
	ScanResult2 result = null;
	
	PackageInfo packageInfo = null;
	
	boolean fromSettings = false;
	Context context;

	
	/**
	 * The owner and fromSettings are stored for the caller; run uses only context and packageInfo.
	 */
	public PackageScanThread2(ScanUpdateBackgound owner, Context context, PackageInfo packageInfo2, boolean settings) {
		super();
		this.owner = owner;
		this.context = context;
		packageInfo = packageInfo2;
		fromSettings = settings;
	}
	
	@Override
	public final void run() {
        result = AppScanner.scanPackageAutoProtect2(context,
                packageInfo);
        
        new StringBuilder("Ra duoc ket qua quet: ")
        .append(result.resultCode);
	}
}
