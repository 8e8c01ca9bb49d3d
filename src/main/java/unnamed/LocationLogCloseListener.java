package unnamed;

import android.view.View;

import com.braverex.mobile.bms.batman.operating.LocationLogActivity;

public final class LocationLogCloseListener implements View.OnClickListener {
    final LocationLogActivity activity;

    public LocationLogCloseListener(final LocationLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }
}
