/*
 * Value object for one ignore-list row as shown on screen. It holds the package name, the type (2
 * for an installed app, 1 for a file), the path, the display label, the malware type, an optional
 * icon and the owning activity.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.braverex.antivirus.IgnoreAppsList;

public final class IgnoredApp
{
    String packageName;
    int type;
    String path;
    String label;
    int malType;
    Drawable icon;

    final IgnoreAppsList owner;

    public IgnoredApp(IgnoreAppsList owner, String packageName, int type, String path, String label, int malType, Drawable icon)
    {
        this.owner = owner;
        this.packageName = "";
        this.type = 0;
        this.label = "";
        this.icon = null;
        this.packageName = packageName;
        this.type = type;
        this.path = path;
        this.label = label;
        this.malType = malType;
        this.icon = icon;
    }
}
