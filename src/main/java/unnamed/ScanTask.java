/*
 * Runs a ScanThread on the activity's APK off the UI thread. On success it stops the progress
 * animation and fades out the animation layout, and ScanAnimationListener2 then shows the result.
 * A null result from a failed scan changes nothing on screen.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.braverex.antivirus.PackageInstallerActivity;

public final class ScanTask
  extends AsyncTask
{
  final PackageInstallerActivity activity;
  ScanThread scanner;
  
  private ScanTask(PackageInstallerActivity installerActivity)
  {
    activity = installerActivity;
  }
  
  /**
   * The byte argument is ignored; this constructor only exists to give public access.
   */
  public ScanTask(PackageInstallerActivity installerActivity, byte marker)
  {
    this(installerActivity);
  }
  
  @Override
  protected final Object doInBackground(Object[] params)
  {
    return runScan();
  }
  
  @Override
  protected final void onPostExecute(Object resultObject)
  {
    ScanResult2 result = (ScanResult2)resultObject;
    if (result != null)
    {
      super.onPostExecute(result);
      activity.animationRunnable.drawable.stop();
      activity.progressView.setBackgroundResource(DrawableIds2.keyboardSpare);
      Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
      animation.setAnimationListener(new ScanAnimationListener2(this, result));
      activity.animationLayout.startAnimation(animation);
    }
  }
  
  @Override
  protected final void onProgressUpdate(Object[] values)
  {
    super.onProgressUpdate((Integer[])values);
  }
  
  private ScanResult2 runScan()
  {
    try
    {
      // scanner is kept because ScanAnimationListener2 reads its packageInfo later. Starting and
      // then joining blocks this background thread until the scan finishes; an interruption or any
      // other exception returns null.
      scanner = new ScanThread(activity.getApplicationContext(), activity.apkPath);
      scanner.start();
      scanner.join();
      return scanner.scanResult;
    }
    catch (Exception exception)
    {
      return null;
    }
  }
}
