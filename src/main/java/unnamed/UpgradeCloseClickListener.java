/*
 * Closes the upgrade screen by finishing the UpgradeBMSPro activity it was built with.
 */
package unnamed;

import android.view.View;

import com.braverex.license.UpgradeBMSPro;

public final class UpgradeCloseClickListener implements View.OnClickListener
{
	final UpgradeBMSPro activity;
	
	public UpgradeCloseClickListener(UpgradeBMSPro activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View arg0)
	{
		this.activity.finish();
	}
}
