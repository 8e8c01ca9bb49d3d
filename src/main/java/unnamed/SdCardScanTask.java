/*
 * Runnable that logs its start when verbose logging is on, then runs VirusFileScanner's SD card
 * scan on the application context.
 */
package unnamed;

import android.content.Context;

import com.braverex.antivirus.receiver.SDCardBroadcastReceiver;

public final class SdCardScanTask implements Runnable {
	
	final SDCardBroadcastReceiver receiver;

	final Context context;
	
	public SdCardScanTask(SDCardBroadcastReceiver receiver, Context context){
		this.receiver=receiver;
		this.context=context;
	}
	
	/** Starts the SD card scan. */
    @Override
    public final void run(){
		if(AppPrefs.getInstance(context).isVerboseLogEnabled(false)){

			BmsUtils.appendLog("LOG::SDCardBroadcastReceiver:: start thread scan");
		}
		
		VirusFileScanner.scanSdCardForThreats(context.getApplicationContext());
	}
	
}
