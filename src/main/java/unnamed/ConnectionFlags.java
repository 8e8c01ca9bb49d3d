package unnamed;

/**
 * The ignore-list flags hold comma-separated names; "" means no names given. The target-services
 * list ignores one service by default.
 */
public final class ConnectionFlags
{
  public static Flag<Integer> connectionsLevel = Flag.createIntFlag("gms:common:stats:connections:level", Integer.valueOf(ConnectionLevels.DEFAULT_LEVEL));
  public static Flag<String> ignoredCallingProcesses = Flag.createStringFlag("gms:common:stats:connections:ignored_calling_processes", "");
  public static Flag<String> ignoredCallingServices = Flag.createStringFlag("gms:common:stats:connections:ignored_calling_services", "");
  public static Flag<String> ignoredTargetProcesses = Flag.createStringFlag("gms:common:stats:connections:ignored_target_processes", "");
  public static Flag<String> ignoredTargetServices = Flag.createStringFlag("gms:common:stats:connections:ignored_target_services", "com.google.android.gms.auth.GetToken");
  /**
   * 600000 ms is 10 minutes.
   */
  public static Flag<Long> timeOutDuration = Flag.createLongFlag("gms:common:stats:connections:time_out_duration", Long.valueOf(600000L));
}
