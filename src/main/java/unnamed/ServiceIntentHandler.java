/*
 * Second stage of the service's message chain. It handles the Intent, forwards a copy to the
 * secondary handler and blocks until SetupCallbackFinisher notifies the secondary lock. Then it
 * notifies the primary lock, which releases the thread waiting in ServiceMessageHandler.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.braverex.mobile.bms.batman.base.BackgroundService;

public final class ServiceIntentHandler extends Handler
{
	public ServiceIntentHandler(BackgroundService service, Looper looper)
	{
		super(looper);
		this.service = service;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		service.onHandleIntent((Intent)msg.obj);
		
		// A copy is sent because the message being handled is still in use by the looper and
		// cannot be queued again.
		Message nMsg = BackgroundService.getSecondaryHandler(service).obtainMessage();
		nMsg.what = msg.what;
		nMsg.arg1 = msg.arg1;
		nMsg.arg2 = msg.arg2;
		nMsg.obj = msg.obj;
		
    	synchronized (BackgroundService.getSecondaryLock(service))
    	{
			// Sent while holding the lock, so the finisher's notify cannot come before this wait
			BackgroundService.getSecondaryHandler(service).sendMessage(nMsg);
			try
			{
				BackgroundService.getSecondaryLock(service).wait();
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
    	}
    	
    	synchronized (BackgroundService.getPrimaryLock(service))
    	{
    		BackgroundService.getPrimaryLock(service).notify();
    	}
	}
	
	final BackgroundService service;
}
