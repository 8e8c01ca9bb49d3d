/*
 * Holds an app's uid, label and icon plus a public selected flag.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class AppEntry
{
    public boolean selected;
    private int uid = -1;
    private String label;
    private Drawable icon;

    public AppEntry(int uid, String label, Drawable icon)
    {
        this.label = label;
        this.icon = icon;
        this.uid = uid;
    }

    /**
     * Builds an entry with uid -1 and no label or icon.
     */
    public AppEntry()
    {
        this(-1, null, null);
    }
}
