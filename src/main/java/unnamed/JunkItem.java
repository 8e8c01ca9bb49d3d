/*
 * Holds one cleanable entry: name, path, size, icon, package and checked state. obtain reuses a
 * pooled instance when one is available, and init sets name, path and size and marks the entry
 * checked.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class JunkItem {
    private static ObjectPool<JunkItem> pool = new ObjectPool<>();
    public boolean checked;
    public Drawable icon;
    public String name;
    public String packageName;
    public String path;
    public double size;

    private JunkItem() {}

    public static JunkItem obtain() {
        JunkItem acquire = pool.acquire();
        return acquire != null ? acquire : new JunkItem();
    }

    public final void init(String itemName, String itemPath, double itemSize) {
        name = itemName;
        path = itemPath;
        size = itemSize;
        checked = true;
    }
}
