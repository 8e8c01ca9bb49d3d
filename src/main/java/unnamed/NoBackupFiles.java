package unnamed;

import java.io.File;

public final class NoBackupFiles
{
  /**
   * Returns the directory if it already exists or was created, and null otherwise.
   */
  public static synchronized File ensureDirectory(File file)
  {
	  if (file.exists() || file.mkdirs())
	    {
	      return file;
	    }
	    // mkdirs returns false if the directory appeared meanwhile, so existence is checked once
	    // more.
	    if (file.exists())
	    {
	      return file;
	    }
	    String str = String.valueOf(file.getPath());
	    if (str.length() != 0)
	    {
	      "Unable to create no-backup dir ".concat(str);
	    }
	    else
	    {
	      new String("Unable to create no-backup dir ");
	    }
	    return null;
  }
}
