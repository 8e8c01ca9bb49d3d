package unnamed;

import com.braverex.mobile.bms.batman.base.BackgroundService;

/**
 * Wakes one thread waiting on the owning service's secondary lock when called with true; a false
 * argument does nothing, so that waiter stays blocked.
 */
final class SetupCallbackFinisher implements BackgroundService.CallbackFinisher
{
	final ServiceCallbackHandler handler;
	
	SetupCallbackFinisher(ServiceCallbackHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public final void onInvoked(boolean condition)
	{
		if (condition)
		{
			synchronized (BackgroundService.getSecondaryLock(handler.service))
			{
				BackgroundService.getSecondaryLock(handler.service).notify();
			}
		}
	}
}
