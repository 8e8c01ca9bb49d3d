package unnamed;

/**
 * Limits for stats reporting; both default to 100.
 */
public final class StatsFlags
{
  public static Flag<Integer> maxChunkSize;
  public static Flag<Integer> maxNumOfEvents;

  static
  {
    maxNumOfEvents = Flag.createIntFlag("gms:common:stats:max_num_of_events", Integer.valueOf(100));
    maxChunkSize = Flag.createIntFlag("gms:common:stats:max_chunk_size", Integer.valueOf(100));
  }
}
