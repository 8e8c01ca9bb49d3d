package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.mobile.bms.batman.operating.SoundService;
import com.braverex.mobile.bms.batman.operating.StopScreamActivity;

/**
 * @describe Listener cho button Stop Scream
 */
public final class StopScreamClickListener implements View.OnClickListener {
    final StopScreamActivity activity;

    public StopScreamClickListener(final StopScreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Dừng dịch vụ Scream
        final Intent scream = new Intent(this.activity, SoundService.class);
        scream.setAction("com.braverex.mobile.bms.batman.action.STOP_SCREAM");
        this.activity.stopService(scream);

        // Gán cờ đang Scream là false
        final AppPrefs ap = AppPrefs.getInstance(this.activity);
        ap.putBoolean("scream", false);

        this.activity.finish();
    }
}
