package unnamed;

import android.support.v4.util.SimpleArrayMap;

public final class TimedCache
{
  private final long durationMillis;
  private final int maxSize;
  private final SimpleArrayMap<String, Long> entries;

  /**
   * Defaults: entries last 60000 ms (1 minute), with a capacity of 10.
   */
  public TimedCache()
  {
    durationMillis = 60000L;
    maxSize = 10;
    entries = new SimpleArrayMap(10);
  }

  public TimedCache(long duarationInMilis)
  {
    durationMillis = duarationInMilis;
    // The capacity is fixed at 1024 entries, whatever the duration.
    maxSize = 1024;
    entries = new SimpleArrayMap();
  }
}
