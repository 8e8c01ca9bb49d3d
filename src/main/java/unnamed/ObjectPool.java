/*
 * Stack-style pool: acquire returns the item just below next and lowers next, or null when next is
 * zero, and calls are synchronized.
 */
package unnamed;

import java.util.Vector;

public final class ObjectPool<ObjectInfo> {
    private Vector<ObjectInfo> pool;
    private int next;

    public ObjectPool() {
        pool = new Vector<>();
        next = 0;
    }

    public final synchronized ObjectInfo acquire() {

        if (next == 0) {
            return null;
        } else {
            return pool.get(--next);
        }
    }
}
