/*
 * Holds one running app offered for killing: label, package, memory in kilobytes and its text
 * form, icon and checked state. obtain reuses a pooled instance when one is available.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ProcessInfo {
    private static ObjectPool<ProcessInfo> pool = new ObjectPool<>();
    public boolean checked;
    public Drawable icon;
    public String label;
    public double memoryMb;
    public String memoryText;
    public String packageName;

    private ProcessInfo() {
    }

    public static ProcessInfo obtain() {
        ProcessInfo acquire = pool.acquire();
        return acquire != null ? acquire : new ProcessInfo();
    }
}
