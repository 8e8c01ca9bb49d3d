/*
 * Polls BmsUtils.networkFlag every 500 ms for up to 20 seconds after an activation SMS is sent. On
 * the first tick that sees the flag set, it closes the progress dialog, enables the remote
 * features, extends the stored end date and posts "001" to the fragment's refreshTask. If the flag
 * is still clear when time runs out, it posts "000" instead; ActivationHandler shows these codes
 * as success and as unknown error.
 */
package unnamed;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;

import java.util.Calendar;

final class SmsWaitTimer extends CountDownTimer 
{
	final SmsActivationClickListener smsListener;
		
	SmsWaitTimer(SmsActivationClickListener smsListener)
	{
		super(20000L, 500L);
		this.smsListener = smsListener;
	}

	@Override
	public final void onTick(long millisUntilFinished)
	{
		if (BmsUtils.networkFlag)
        {
			if (!smsListener.dismissed)
			{
				smsListener.dismissed = true;
				
				smsListener.progressDialog.dismiss();
				BmsUtils.smsFlag = false;
				
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putCharSequence("data", "001");
                
				smsListener.fragment.prefs.putBoolean("Renewed ThaiLand", true);
				
				smsListener.fragment.prefs.putBoolean("experied", false);
				smsListener.fragment.prefs.putBoolean("UseLockRemote", true);
				smsListener.fragment.prefs.putBoolean("UseWipeRemote", true);
				smsListener.fragment.prefs.putBoolean("BackupDataMode", true);
				
				long storedEndDate = smsListener.fragment.prefs.getLong("date_end", 0L);
				long currentTimeInMillis = Calendar.getInstance().getTimeInMillis();
				
				// An end date already in the past restarts from now with the counter at 30;
				// otherwise both add up, so an end date 10 days ahead becomes 40 days ahead and
				// the counter grows by 30.
				if (storedEndDate < currentTimeInMillis)
				{
					BmsUtils.cacheTimeoutSeconds = 30L;
					storedEndDate = currentTimeInMillis;
				}
				else
				{
					BmsUtils.cacheTimeoutSeconds += 30L;
				}
				
                // Extend the license end date by 30 days
                smsListener.fragment.prefs.putLong("date_end", storedEndDate + 2592000000L);
                msg.setData(bundle);
                
                smsListener.fragment.refreshTask.sendMessage(msg);
			}
        }
	}
	
	@Override
	public final void onFinish()
	{
        BmsUtils.smsFlag = false;
        
        if (!BmsUtils.networkFlag) 
		{
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putCharSequence("data", "000");
            msg.setData(bundle);

			smsListener.fragment.refreshTask.sendMessage(msg);
		}
	}
}
