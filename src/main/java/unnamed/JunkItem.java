package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Pooled entry for a junk file; init resets the fields and marks the entry as checked.
 */
public final class JunkItem {
    private static ObjectPool<JunkItem> pool = new ObjectPool<>();
    public boolean checked;
    public Drawable icon;
    public String name;
    public String packageName;
    public String path;
    public double size;

    private JunkItem() {}

    /**
     * May return a reused item; call init before use.
     */
    public static JunkItem obtain() {
        JunkItem acquire = pool.acquire();
        return acquire != null ? acquire : new JunkItem();
    }

    public final void init(String str, String str2, double d) {
        name = str;
        path = str2;
        size = d;
        checked = true;
    }
}
