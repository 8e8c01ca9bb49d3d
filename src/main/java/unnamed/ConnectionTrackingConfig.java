package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds the process-wide settings for connection tracking. It is built lazily, once, under LOCK.
 */
public final class ConnectionTrackingConfig
{
  private static final Object LOCK = new Object();
  private static ConnectionTrackingConfig instance = null;
  private static Integer logLevel = null;

  private final List<String> ignoredCallingProcesses;
  private final List<String> ignoredCallingServices;
  private final List<String> ignoredTargetProcesses;
  private final List<String> ignoredTargetServices;
  private TimedCache callerLimiter;
  private TimedCache targetLimiter;

  private ConnectionTrackingConfig()
  {
    // At the default level, all four ignore lists are empty and both limiters stay null.
    if (getLogLevel() == ConnectionLevels.DEFAULT_LEVEL)
    {
      ignoredCallingProcesses = Collections.<String>emptyList();
      ignoredCallingServices = Collections.<String>emptyList();
      ignoredTargetProcesses = Collections.<String>emptyList();
      ignoredTargetServices = Collections.<String>emptyList();
      return;
    }
    String ignoredCallingProcessesValue = ConnectionFlags.ignoredCallingProcesses.get();
    if (ignoredCallingProcessesValue == null)
    {
      ignoredCallingProcesses = Collections.<String>emptyList();
    }
    else
    {
      // A comma-separated flag value splits into a fixed-size list: "a,b" gives ["a","b"], and ""
      // gives [""], a list with one empty name.
      ignoredCallingProcesses = Arrays.asList(ignoredCallingProcessesValue.split(","));
    }
    String ignoredCallingServicesValue = ConnectionFlags.ignoredCallingServices.get();
    if (ignoredCallingServicesValue == null)
    {
      ignoredCallingServices = Collections.<String>emptyList();
    }
    else
    {
      ignoredCallingServices = Arrays.asList(ignoredCallingServicesValue.split(","));
    }
    String ignoredTargetProcessesValue = ConnectionFlags.ignoredTargetProcesses.get();
    if (ignoredTargetProcessesValue == null)
    {
      ignoredTargetProcesses = Collections.<String>emptyList();
    }
    else
    {
      ignoredTargetProcesses = Arrays.asList(ignoredTargetProcessesValue.split(","));
    }
    String ignoredTargetServicesValue = ConnectionFlags.ignoredTargetServices.get();
    if (ignoredTargetServicesValue == null)
    {
      ignoredTargetServices = Collections.<String>emptyList();
    }
    else
    {
      ignoredTargetServices = Arrays.asList(ignoredTargetServicesValue.split(","));
    }
    // Both limiters share one timeout; with the default flag value that is 600000 ms, or 10
    // minutes.
    callerLimiter = new TimedCache(ConnectionFlags.timeOutDuration.get().longValue());
    targetLimiter = new TimedCache(ConnectionFlags.timeOutDuration.get().longValue());
  }

  public static ConnectionTrackingConfig getInstance()
  {
    synchronized (LOCK)
    {
      if (instance == null)
      {
        instance = new ConnectionTrackingConfig();
      }
      return instance;
    }
  }

  public static boolean isIgnoredIntent(Context context, Intent intent)
  {
    ComponentName componentName = intent.getComponent();
    // Only intents with an explicit component are checked; implicit intents are never ignored.
    if (componentName == null)
    {
      return false;
    }
    return PackageUtils.isSystemPackage(context, componentName.getPackageName());
  }

  @SuppressLint("UntrackedBindService")
  public static void unbindConnection(Context context, ServiceConnection conn)
  {
    context.unbindService(conn);
  }

  public static void reset()
  {
  }

  public static void flush()
  {
  }

  /**
   * The level is computed once and cached for the life of the process.
   */
  private static int getLogLevel()
  {
    if (logLevel == null)
    {
      int level;
      try
      {
        level = ConnectionLevels.DEFAULT_LEVEL;
      }
      catch (SecurityException securityException)
      {
        level = ConnectionLevels.DEFAULT_LEVEL;
      }
      logLevel = Integer.valueOf(level);
    }
    return logLevel.intValue();
  }
}
