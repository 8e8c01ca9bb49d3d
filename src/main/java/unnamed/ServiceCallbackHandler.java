package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.braverex.mobile.bms.batman.base.BackgroundService;

/**
 * Passes each message's Intent to BackgroundService.onSetupCallback together with a finisher; when
 * that call returns false the finisher runs at once and wakes the thread waiting on the service's
 * secondary lock.
 */
public final class ServiceCallbackHandler extends Handler
{
	public ServiceCallbackHandler(BackgroundService service, Looper looper)
	{
		super(looper);
		this.service = service;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		if (!service.onSetupCallback((Intent)msg.obj, finisher))
		{
			finisher.onInvoked(true);
		}
	}
	
	BackgroundService.CallbackFinisher finisher = new SetupCallbackFinisher(this);
	final BackgroundService service;
}
