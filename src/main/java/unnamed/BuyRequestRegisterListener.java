package unnamed;

import android.view.View;

import com.braverex.license.BuyRequestActivity;

/**
 * Register button of the buy request prompt (no account location yet): opens the store page.
 */
public final class BuyRequestRegisterListener implements View.OnClickListener {
    final BuyRequestActivity activity;

    public BuyRequestRegisterListener(BuyRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            BmsUtils.openMarketPage(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
