package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class WatchDetector
{
  private static Boolean cachedWatchResult;
  public static Boolean watchOverride;

  @TargetApi(24)
  public static boolean isWatch(Context context)
  {
    // On API 24 and above this always returns false.
    if (!(Build.VERSION.SDK_INT >= 24))
    {
      // The first call decides the result for the whole process; later contexts are not consulted.
      if (cachedWatchResult == null)
      {
        boolean isWatch = false;
        if (PlatformCheck.isSupportedPlatform())
        {
          PackageManager packagemanager = context.getPackageManager();
          isWatch = false;
          if (packagemanager.hasSystemFeature("android.hardware.type.watch"))
          {
            isWatch = true;
          }
        }
        cachedWatchResult = Boolean.valueOf(isWatch);
      }
      if (cachedWatchResult.booleanValue())
      {
        return true;
      }
    }
    return false;
  }
}
