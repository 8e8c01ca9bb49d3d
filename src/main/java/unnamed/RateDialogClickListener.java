package unnamed;

import android.content.DialogInterface;

import com.braverex.ui.activity.BMSActivity;

/**
 * "Yes" in the main screen's new-version dialog: opens the store page.
 */
public final class RateDialogClickListener implements DialogInterface.OnClickListener {
    final BMSActivity activity;

    public RateDialogClickListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BmsUtils.openMarketPage(activity);
    }
}
