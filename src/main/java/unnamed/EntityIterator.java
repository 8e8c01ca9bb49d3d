package unnamed;

import android.content.Entity;

import java.util.Iterator;

public interface EntityIterator extends Iterator<Entity> {
    public void reset();
}
