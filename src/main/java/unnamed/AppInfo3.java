/*
 * Holds one app's label, package name, icon, id and sort key, and derives the list section the app
 * falls under.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class AppInfo3 {
    public String label;
    public String packageName;
    public String sortKey;
    public long appId;
    boolean selected;
    public Drawable icon;

    public AppInfo3(long appId, String label, String packageName, Drawable icon, String sortKey) {
        // The empty defaults are overwritten just below, so a null argument still leaves its field
        // null.
        this.label = "";
        this.packageName = "";
        this.sortKey = "";
        this.appId = appId;
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
        this.sortKey = sortKey;
    }

    /**
     * Here appId stays 0 and sortKey stays empty.
     */
    public AppInfo3(String label, String packageName, Drawable icon) {
        this.label = "";
        this.packageName = "";
        this.sortKey = "";
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
    }

    public final AppItem getSection() {
        try {
            if (this.label.equals("Không chọn")) {
                return new AppItem(this, "Không chọn");
            }
            // For label "maps" the key is "M". An empty or null label throws, and the catch then
            // gives an empty key.
            return new AppItem(this, this.label.substring(0, 1).toUpperCase());
        } catch (Exception e) {
            return new AppItem(this, "");
        }
    }
}
