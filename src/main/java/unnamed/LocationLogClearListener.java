package unnamed;

import android.view.View;

import com.braverex.mobile.bms.batman.operating.LocationLogActivity;

public final class LocationLogClearListener implements View.OnClickListener {
    final LocationLogActivity activity;

    public LocationLogClearListener(final LocationLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.onClickClear(v);
    }
}
