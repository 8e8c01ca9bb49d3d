package unnamed;

import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.braverex.antivirus.AutoProtectScanActivity;
import com.braverex.mobile.bms.batman.R;

/**
 * Scans the package of the result screen off the UI thread, then fades out the progress view so
 * ScanAnimationListener shows the result.
 */
public final class PackageScanTask extends AsyncTask<Void, Void, ScanResult2> {
    final AutoProtectScanActivity activity;
    PackageScanThread2 scanThread;

    public PackageScanTask(AutoProtectScanActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final ScanResult2 doInBackground(Void... params) {
        try {
            scanThread = new PackageScanThread2(null, activity.getApplicationContext(), activity.packageInfo, false);
            scanThread.start();
            scanThread.join(ScanResult2.TIMEOUT_LONG);
        } catch (Exception e) {
            return null;
        }
        return scanThread.result;
    }

    @Override
    protected final void onPostExecute(ScanResult2 result) {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
        animation.setAnimationListener(new ScanAnimationListener(this,
                result != null ? result : new ScanResult2(-1, activity.packageInfo.packageName)));
        activity.animationLayout.startAnimation(animation);
    }
}
