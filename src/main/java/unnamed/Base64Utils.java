package unnamed;

import android.util.Base64;

public final class Base64Utils
{

  /**
   * A null input gives null rather than an empty string.
   */
  public static String toBase64(byte bytes[])
  {
    if (bytes == null)
    {
      return null;
    } else
    {
      // Flag 0 is Base64.DEFAULT: padded output with line breaks.
      return Base64.encodeToString(bytes, 0);
    }
  }

  public static String toUrlSafeBase64(byte bytes[])
  {
    if (bytes == null)
    {
      return null;
    } else
    {
      // Flag 10 is URL_SAFE | NO_WRAP: '-' and '_' instead of '+' and '/', on a single line.
      return Base64.encodeToString(bytes, 10);
    }
  }
}
