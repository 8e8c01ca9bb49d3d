package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;

/**
 * An LRU cache of Drawables keyed by any object.
 */
public final class DrawableCache
    extends LruCache<Object, Drawable>{

    protected DrawableCache(){
        // LruCache rejects a maxSize of zero or less.
        super(0);
    }
}
