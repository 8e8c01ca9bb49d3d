package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/* A map kept as a doubly linked list of entries in insertion order.
   Iterators handed out are registered weakly and told about removed
   entries, so the map may change while it is being iterated. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class IterableEntryMap<K, V> implements Iterable<Map.Entry<K, V>>
{

  public int size;
  public LinkedEntry<K, V> head;
  public LinkedEntry<K, V> tail;

  /**
   * Weak keys let dropped iterators vanish without deregistering; the Boolean value is unused.
   */
  public WeakHashMap<SupportRemove<K, V>, Boolean> iterators;


  public IterableEntryMap()
  {
    iterators = new WeakHashMap<>();
    size = 0;
  }


   // Look if there is an entry with the given key.
   // If so, return that entry, else return null.
   
  protected LinkedEntry<K, V> getNode(K key)
  {
    LinkedEntry<K, V> node;
    // Linear scan, O(size); uses key.equals, so a null key in the map would throw here.
    for (node = head; node != null && !node.key.equals(key); node = node.next)
    {
    }
    return node;
  }


  /* Add a given key-value pair to the map.
     If the key already exists, keep the old value and return it. */
  public V putValue(@NonNull K key, @NonNull V value)
  {
    // Does not replace: a second put with the same key returns the old value and the map is
    // unchanged.
    LinkedEntry<K, V> entry = getNode(key);
    if (entry != null)
    {
      // Duplicate key
      return entry.value;
    }
    else
    {
      append(key, value);
      return null;
    }
  }


  // Append the given key-value pair to the tail of the map
  protected final LinkedEntry<K, V> append(@NonNull K key, @NonNull V value)
  {
    LinkedEntry<K, V> entry = new LinkedEntry<>(key, value);
    size++;
    // An empty tail means an empty list, so head and tail both become the single entry.
    if (tail == null)
    {
      head = entry;
      tail = head;
    }
    else
    {
      tail.next = entry;
      entry.previous = tail;
      tail = entry;
    }
    return entry;
  }


  // Remove the entry with a given key from the map
  public V removeValue(@NonNull K key)
  {
    LinkedEntry<K, V> entry = getNode(key);
    if (entry == null)
    {
      return null;
    }
    else
    {
      size--;
      // Iterators are told before the links are cut, so they can still step past the entry through
      // its next and previous links.
      if (!iterators.isEmpty())
      {
        Iterator<SupportRemove<K, V>> iterator = iterators.keySet().iterator();
        while (iterator.hasNext())
        {
          SupportRemove<K, V> remover = iterator.next();
          remover.onResult(entry);
        }
      }
      if (entry.previous != null)
      {
        entry.previous.next = entry.next;
      }
      else
      {
        head = entry.next;
      }
      if (entry.next != null)
      {
        entry.next.previous = entry.previous;
      }
      else
      {
        tail = entry.previous;
      }
      // Links are cleared after the unlink so the removed entry holds no neighbours.
      entry.next = null;
      entry.previous = null;

      return entry.value;
    }
  }


  @NonNull
  @Override
  public Iterator<Map.Entry<K, V>> iterator()
  {
    AscendingIterator ascending = new AscendingIterator<>(head, tail);
    // Registered so later removals can adjust it.
    iterators.put(ascending, false);
    return ascending;
  }


  // Return an iterator that is registered to hear about removed entries
  public final NodeIterator nodeIterator()
  {
    NodeIterator nodeIterator = new NodeIterator(this, (byte) 0);
    iterators.put(nodeIterator, false);
    return nodeIterator;
  }


  @Override
  public boolean equals(Object other)
  {
    if (other == this)
    {
      return true;
    }
    else if (!(other instanceof IterableEntryMap))
    {
      return false;
    }
    else
    {
      IterableEntryMap otherMap = (IterableEntryMap) other;
      if (size != otherMap.size)
      {
        return false;
      }
      else
      {
        boolean containsEntry = true;
        // Order matters: equal maps must hold equal entries in the same insertion order. Both
        // iterators are registered weakly as a side effect.
        Iterator<Map.Entry<K, V>> iter = iterator();
        Iterator<Map.Entry<K, V>> local = ((Iterable<Map.Entry<K, V>>) otherMap).iterator();
        while (iter.hasNext() && local.hasNext())
        {
          Map.Entry<K, V> entry1 = iter.next();
          Map.Entry<K, V> entry2 = local.next();
          if ((entry1 == null && entry2 != null)
                  || (entry1 != null && !entry1.equals(entry2)))
          {
            containsEntry = false;
            break;
          }
        }
        // Both iterators must be used up too, so a longer map is never equal.
        return containsEntry && !iter.hasNext() && !local.hasNext();
      }
    }
  }


  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("[");
    Iterator iterator = iterator();
    while (iterator.hasNext())
    {
      builder.append(((Map.Entry) iterator.next()).toString());
      if (iterator.hasNext())
        builder.append(", ");
    }
    builder.append("]");
    return builder.toString();
  }
}
