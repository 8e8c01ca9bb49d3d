/*
 * Calls BmsUtils.openMarketPage for the upgrade screen; any exception it throws is printed and
 * swallowed, so a failed launch leaves the screen as it was.
 */
package unnamed;

import android.view.View;

import com.braverex.license.UpgradeBMSPro;

public final class UpgradeRestoreClickListener implements View.OnClickListener
{
	final UpgradeBMSPro activity;
	
	public UpgradeRestoreClickListener(UpgradeBMSPro activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View arg0)
	{
		try
		{
			BmsUtils.openMarketPage(this.activity);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
