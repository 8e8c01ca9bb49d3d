package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.license.BuyBMSActivity;
import com.braverex.license.GiaHanBMSPopupActivity;

/**
 * OK on the renewal details: the user goes on to renew, so the popup is not shown again in this
 * band (IS_GIA_HAN_OK), and the buy screen opens for a renewal order.
 */
public final class ExtraClickListener implements View.OnClickListener {
    final GiaHanBMSPopupActivity activity;

    public ExtraClickListener(GiaHanBMSPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.preferences.putBoolean("IS_GIA_HAN_OK", true);
        activity.preferences.putString("order_type", "03");
        activity.startActivity(new Intent(activity, BuyBMSActivity.class));
        activity.finish();
    }
}
