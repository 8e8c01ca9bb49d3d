package unnamed;

/**
 * Singleton Clock that reads System.currentTimeMillis.
 */
public final class WallClock implements Clock
{
  private static WallClock INSTANCE = new WallClock();

  private WallClock()
  {
  }

  public static Clock getInstance()
  {
    return INSTANCE;
  }

  @Override
public final long currentTimeMillis()
  {
    return System.currentTimeMillis();
  }
}
