/*
 * On the upgrade screen, opens BuyBMSActivity with order type "05" left in preferences; when
 * BmsUtils reports no connection it shows the no-network dialog and leaves the order type as it
 * was.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.license.BuyBMSActivity;
import com.braverex.license.UpgradeBMSPro;

public final class UpgradeBuyClickListener implements View.OnClickListener
{
	final UpgradeBMSPro activity;
	
	public UpgradeBuyClickListener(UpgradeBMSPro activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View arg0)
	{
		if (!BmsUtils.isNetworkConnected(this.activity))
		{
			BmsUtils.showNoNetworkDialog(this.activity);
		}
		else
		{
			this.activity.preferences.putString("order_type", "05");
			Intent intent = new Intent(this.activity, BuyBMSActivity.class);
			this.activity.startActivity(intent);
		}
	}
}
