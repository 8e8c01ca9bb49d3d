package unnamed;

import java.util.regex.Pattern;

public final class TimeUtils
{
  private static Pattern pattern;

  /**
   * Integer division truncates toward zero: 1999 gives 1, and -1500 gives -1.
   */
  public static int toSeconds(int milis)
  {
    return milis / 1000;
  }
}
