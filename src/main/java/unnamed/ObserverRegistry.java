/*
 * Groups reflective observer methods by the event type they handle and calls them on a target. The
 * constructor inverts a method-to-event map once into event-to-method lists. notifyObservers then
 * takes one such list and invokes each method on the target, passing as many of owner and event as
 * the method takes.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class ObserverRegistry {
   final Map<MethodKey, EventType> observerTypes;
   public final Map<EventType, List<MethodKey>> observersByType;

   /**
    * Each list keeps the iteration order of the map passed in.
    */
   ObserverRegistry(Map<MethodKey, EventType> observerTypes) {
      this.observerTypes = observerTypes;
      this.observersByType = new HashMap();
      Iterator iterator = observerTypes.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         EventType type = (EventType)entry.getValue();
         List keys = (List)this.observersByType.get(type);
         if (keys == null) {
            keys = new ArrayList();
            this.observersByType.put(type, keys);
         }

         ((List)keys).add(entry.getKey());
      }

   }

   public static void notifyObservers(List<MethodKey> keys, LifecycleOwner owner, EventType event, Object target) {
      // A null list is ignored, which matches what observersByType.get returns for a type with no
      // entry.
      if (keys != null) {
         // Walks from the last entry to the first, so keys added later run first; an index other
         // than 0, 1 or 2 invokes nothing.
         for(int i = -1 + keys.size(); i >= 0; --i) {
            MethodKey key = (MethodKey)keys.get(i);

            try {
               // index is the number of arguments the observer method takes
               switch(key.index) {
               case 0:
                  key.method.invoke(target);
                  break;
               case 1:
                  key.method.invoke(target, owner);
                  break;
               case 2:
                  key.method.invoke(target, owner, event);
               }
            } catch (InvocationTargetException e) {
               // Unwraps the observer's own exception, so the cause is that error rather than the
               // reflection wrapper.
               throw new RuntimeException("Failed to call observer method", e.getCause());
            } catch (IllegalAccessException e) {
               throw new RuntimeException(e);
            }
         }

      }
   }
}
