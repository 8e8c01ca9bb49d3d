package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import com.braverex.ui.activity.CongratuationActivity;

public final class CongratulationClickListener implements View.OnClickListener {

    final CongratuationActivity activity;

    public CongratulationClickListener(CongratuationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.counter++;
        if (activity.counter > 1) {
            activity.finish();
        } else {
            activity.messageText.setText(activity.getString(R.string.message_expired_date)
                    + BmsUtils.formatDateMillis(AppPrefs.getInstance(activity.getApplicationContext())
                    .getLong("date_end", 0)));
        }
    }
}
