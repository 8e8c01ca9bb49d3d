/*
 * A read-only map entry with a non-null key and value, carrying previous and next links so entries
 * can be chained in both directions. Its value cannot be changed through setValue.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.Map;

public final class LinkedMapEntry<K, V> implements Map.Entry<K, V>
{
    @NonNull
    final K key;
    @NonNull
    final V value;
    LinkedMapEntry<K, V> previous;
    public LinkedMapEntry<K, V> next;

    LinkedMapEntry(@NonNull K key, @NonNull V value)
    {
        this.key = key;
        this.value = value;
    }

    @Override
    @NonNull
    public final K getKey()
    {
        return this.key;
    }

    @Override
    @NonNull
    public final V getValue()
    {
        return this.value;
    }

    @Override
    public final V setValue(V object)
    {
        // Every call throws, so code that iterates these entries must not try to update values
        // through them.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString()
    {
        return this.key + "=" + this.value;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof LinkedMapEntry))
        {
            return false;
        }
        LinkedMapEntry<?, ?> other = (LinkedMapEntry<?, ?>) o;
        // Only another LinkedMapEntry can be equal, and only when both key and value match by
        // equals; other Map.Entry types never compare equal.
        return key.equals(other.key) && value.equals(other.value);
    }
}
