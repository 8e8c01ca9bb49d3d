/*
 * Runs on the looper passed in and hands each message's obj, which must be an Intent, to
 * SampleIntentService.onHandleIntent, one message at a time in queue order.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.braverex.mobile.bms.batman.base.SampleIntentService;

public final class IntentServiceHandler extends Handler
{
	public IntentServiceHandler(SampleIntentService service, Looper looper)
	{
		super(looper);
		this.service = service;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		service.onHandleIntent(((Intent) msg.obj));
	}
	
	final SampleIntentService service;
}
