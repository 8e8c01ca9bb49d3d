package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.license.BuyBMSActivity;
import com.braverex.license.BuyRequestActivity;

/**
 * The buy button of the buy request prompt opens the buy screen when the network is up.
 */
public final class PrimaryBuyClickListener implements View.OnClickListener {
    final BuyRequestActivity activity;

    public PrimaryBuyClickListener(BuyRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!BmsUtils.isNetworkConnected(activity)) {
            BmsUtils.showNoNetworkDialog(activity);
            return;
        }
        activity.startActivity(new Intent(activity, BuyBMSActivity.class));
        activity.finish();
    }
}
