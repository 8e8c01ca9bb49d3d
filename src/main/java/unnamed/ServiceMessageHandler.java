package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.braverex.mobile.bms.batman.base.BackgroundService;

public final class ServiceMessageHandler extends Handler
{
	public ServiceMessageHandler(BackgroundService service, Looper looper)
	{
		super(looper);
		this.service = service;
	}
	
	@Override
    public final void handleMessage(Message msg)
    {
    	Message nMsg = BackgroundService.getPrimaryHandler(service).obtainMessage();
    	nMsg.what = msg.what;
    	nMsg.arg1 = msg.arg1;
    	nMsg.arg2 = msg.arg2;
    	nMsg.obj = msg.obj;

    	service.startId = msg.arg1;
    	
    	// Block until the intent handler signals that processing is done
    	try
    	{
    		synchronized (BackgroundService.getPrimaryLock(service))
    		{
    			// Sent while holding the lock, so the handler's notify cannot come before this wait
    			BackgroundService.getPrimaryHandler(service).sendMessage(nMsg);
    			BackgroundService.getPrimaryLock(service).wait();
    		}
    	}
    	catch (InterruptedException e)
    	{
    		e.printStackTrace();
    	}
    	
    	service.onRelease((Intent)msg.obj);
    	service.stopSelf(msg.arg1);
    }
    
    final BackgroundService service;
}
