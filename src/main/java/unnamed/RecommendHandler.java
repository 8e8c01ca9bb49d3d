/*
 * Reacts to the monthly-license registration result on the recommend screen. It first closes the
 * shared progress dialog and then reads the "data" string. "-1" and "sgtc:failed" show message
 * dialogs, while "sgtc:ok" turns on remote lock and wipe, marks the license active and not
 * expired, starts the background task and an update check, and closes the screen. The activity is
 * held weakly, so results that arrive after it is gone are dropped.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.braverex.license.MonthlyLicenseRecommendActivity;
import com.braverex.ui.activity.BMSActivity;

import java.lang.ref.WeakReference;

public final class RecommendHandler extends Handler
{
	private final WeakReference<MonthlyLicenseRecommendActivity> activityRef;
	
	public RecommendHandler(MonthlyLicenseRecommendActivity activity)
	{
		this.activityRef = new WeakReference<>(activity);
	}

	@Override
	public final void handleMessage(final Message msg)
	{
		MonthlyLicenseRecommendActivity activity = activityRef.get();
		
		if (activity != null)
		{
			// The dialog is a static of the activity, so it is checked for null and for being
			// shown before it is dismissed; any other code still closes it.
			if (MonthlyLicenseRecommendActivity.progressDialog != null && MonthlyLicenseRecommendActivity.progressDialog.isShowing())
			{
				MonthlyLicenseRecommendActivity.progressDialog.dismiss();
			}
			
			Bundle bundle = msg.getData();
			String msgString = bundle.getString("data");
			
			if (msgString.equals("-1"))
			{
				activity.showMessageDialog(activity.getString(R.string.failed));
			}
			else
				if (msgString.equals("sgtc:ok"))
				{
					BmsUtils.startBackgroundTask(activity.getApplicationContext());
					
					if (!BMSActivity.adEnabled)
					{
						BMSActivity.adEnabled = true;
					}
					
					activity.preferences.putBoolean("UseLockRemote", true);
					activity.preferences.putBoolean("UseWipeRemote", true);
					activity.preferences.putBoolean("experied", false);
					activity.preferences.putBoolean("active", true);
					activity.preferences.putLong("OlderDayTime", 0L);
					
					BmsUtils.startUpdateCheck(activity);
					activity.finish();
				}
				else
					if (msgString.equals("sgtc:failed"))
					{
						activity.showMessageDialog(activity.getString(R.string.already_registered_historic));
					}
		}
	}
}
