package unnamed;

import android.view.View;

import com.braverex.license.GiaHanBMSPopupActivity;

/**
 * Cancel on the renewal popup's message: closes the popup.
 */
public final class SecondaryClickListener implements View.OnClickListener {
    final GiaHanBMSPopupActivity activity;

    public SecondaryClickListener(GiaHanBMSPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
