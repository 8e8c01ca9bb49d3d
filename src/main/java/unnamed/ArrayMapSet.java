package unnamed;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/**
 * A set backed by an ArrayMap that maps each element to itself. Membership follows the elements'
 * equals and hashCode.
 */
public final class ArrayMapSet<E> extends AbstractSet<E>
{

  private final ArrayMap<E, E> map = new ArrayMap();

  public final boolean addAll(Collection<? extends E> col)
  {
    if ((col instanceof ArrayMapSet))
    {
      ArrayMapSet otherSet = (ArrayMapSet)col;
      int oldSize = size();
      map.putAll((SimpleArrayMap) otherSet.map);
      // Returns true only if at least one new element was added.
      return size() > oldSize;
    } else
    {
      return super.addAll(col);
    }
  }

  public final boolean add(E elem)
  {
    if (map.containsKey(elem))
      return false;
    else
    {
      map.put(elem, elem);
      return true;
    }
  }

  public final void clear()
  {
    map.clear();
  }

  public final boolean contains(Object obj)
  {
    return map.containsKey(obj);
  }

  public final Iterator<E> iterator()
  {
    return map.keySet().iterator();
  }

  public final boolean remove(Object obj)
  {
    // The containment check gives the correct boolean, because the map's remove result cannot
    // separate a missing key from one mapped to null.
    if (!map.containsKey(obj))
    {
      return false;
    } else
    {
      map.remove(obj);
      return true;
    }
  }

  public final int size()
  {
    return map.size();
  }
}
