package unnamed;

import android.view.View;

import com.braverex.license.GiaHanBMSPopupActivity;

/**
 * OK on the renewal popup's message: shows the renewal details (account and end date).
 */
public final class PrimaryClickListener implements View.OnClickListener {
    final GiaHanBMSPopupActivity activity;

    public PrimaryClickListener(GiaHanBMSPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.messageScroll.setVisibility(View.GONE);
        activity.contentScroll.setVisibility(View.VISIBLE);
        activity.accountText.setText(activity.preferences.getString("HavePhoneNumber", ""));
        activity.dateText.setText(BmsUtils.formatDateMillis(activity.preferences.getLong("date_end", 0L)));
    }
}
