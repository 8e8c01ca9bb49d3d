/*
 * Wraps any lifecycle observer object in a GenericLifecycleObserver by choosing between direct
 * use, a full-observer adapter, generated adapter classes and reflection. For other classes it
 * works out, per class, whether generated adapters exist for the class itself or can be collected
 * from its observer superclass and interfaces. The results are kept in two static maps, one for
 * the type code and one for the adapter constructors. createObserver depends on
 * resolveObserverType having filled the constructor map for every class it reports as type 2.
 */
package unnamed;

import android.arch.lifecycle.CompositeGeneratedAdaptersObserver;
import android.arch.lifecycle.FullLifecycleObserver;
import android.arch.lifecycle.FullLifecycleObserverAdapter;
import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ReflectiveGenericLifecycleObserver;
import android.arch.lifecycle.SingleGeneratedAdapterObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class LifecycleObserverFactory {
    /**
     * Maps each class to the type code returned by resolveObserverType: 1 means reflection and 2
     * means generated adapters.
     */
    private static Map<Class, Integer> observerTypeCache = new HashMap();
    /**
     * For each class cached as type 2, holds the adapter constructors to call, each taking the
     * observer as its only argument.
     */
    private static Map<Class, List<Constructor<? extends LibraryGroup>>> adapterConstructorCache = new HashMap<>();

    @NonNull
    static GenericLifecycleObserver createObserver(Object object) {
        // FullLifecycleObserver is tested first, so an object that implements both interfaces is
        // wrapped rather than returned as is.
        if (object instanceof FullLifecycleObserver) {
            return new FullLifecycleObserverAdapter((FullLifecycleObserver) object);
        }
        if (object instanceof GenericLifecycleObserver) {
            return (GenericLifecycleObserver) object;
        }
        Class cls = object.getClass();
        if (resolveObserverType(cls) == 2) {
            // Type 2 guarantees an entry here, because every path that caches 2 stores the
            // constructor list first.
            List constructors = (List) adapterConstructorCache.get(cls);
            // One constructor gets the single-adapter wrapper; several (for example, one from a
            // superclass and one from an interface) are combined in a composite.
            if (constructors.size() == 1) {
                return new SingleGeneratedAdapterObserver(newAdapterInstance((Constructor) constructors.get(0), object));
            }
            LibraryGroup[] adapters = new LibraryGroup[constructors.size()];
            for (int i = 0; i < constructors.size(); i++) {
                adapters[i] = newAdapterInstance((Constructor) constructors.get(i), object);
            }
            return new CompositeGeneratedAdaptersObserver(adapters);
        }
        return new ReflectiveGenericLifecycleObserver(object);
    }

    /**
     * Any reflective failure is rethrown as a RuntimeException that carries the cause, so it
     * reaches the caller of createObserver.
     */
    private static LibraryGroup newAdapterInstance(Constructor<? extends LibraryGroup> constructor, Object object) {
        try {
            return (LibraryGroup) constructor.newInstance(new Object[]{object});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    @Nullable
    private static Constructor<? extends LibraryGroup> findGeneratedAdapterConstructor(Class<?> klass) {
        try {
            Package pack = klass.getPackage();
            String fullClassName = klass.getCanonicalName();
            String packageName = pack != null ? pack.getName() : "";
            String adapterName = (!packageName.isEmpty() ? fullClassName.substring(packageName.length() + 1) : fullClassName).replace(".", "_")
                    + "_LifecycleAdapter";
            if (!packageName.isEmpty()) {
                adapterName = packageName + "." + adapterName;
            }

            Constructor declaredConstructor = Class.forName(adapterName).getDeclaredConstructor(klass);
            // Making the constructor accessible lets a non-public adapter be created later in
            // newAdapterInstance.
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
            return declaredConstructor;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e2) {
            throw new RuntimeException(e2);
        }
    }

    // 1: observe by reflection, 2: use generated adapters
    private static int resolveObserverType(Class<?> klass) {
        // Cached results return at once, which also keeps the recursive calls for superclasses and
        // interfaces cheap.
        if (observerTypeCache.containsKey(klass)) {
            return observerTypeCache.get(klass);
        }
        String canonicalName = klass.getCanonicalName();
        // Anonymous and local classes have no canonical name, so no named adapter can exist for
        // them, and they use reflection.
        if (canonicalName == null) {
            observerTypeCache.put(klass, Integer.valueOf(1));
            return 1;
        }
        // An adapter generated for the class itself takes priority over anything inherited.
        Constructor constructor = findGeneratedAdapterConstructor(klass);
        if (constructor != null) {
            adapterConstructorCache.put(klass, Collections.singletonList(constructor));
            observerTypeCache.put(klass, Integer.valueOf(2));
            return 2;
        }
        AnnotationInfoCache cache = AnnotationInfoCache.INSTANCE;
        boolean hasCache;
        // Scans the declared methods for @OnLifecycleEvent. The first match hands the whole method
        // array to AnnotationInfoCache, and a miss is stored as false so later lookups skip the
        // scan.
        if (!cache.hasAnnotationCache.containsKey(klass)) {
            Method[] methods = AnnotationInfoCache.getDeclaredMethods(klass);
            int j = methods.length;
            int i = 0;
            while (true) {
                if (i >= j) {
                    cache.hasAnnotationCache.put(klass, false);
                    hasCache = false;
                    break;
                } else if (((OnLifecycleEvent) methods[i].getAnnotation(OnLifecycleEvent.class)) != null) {
                    cache.cacheMethods(klass, methods);
                    hasCache = true;
                    break;
                } else {
                    i++;
                }
            }
        } else {
            hasCache = ( cache.hasAnnotationCache.get(klass)).booleanValue();
        }
        // Annotated methods on the class itself send it to reflection at the end; otherwise,
        // adapters may still be collected from its supertypes.
        if (!hasCache) {
            List<Constructor<? extends LibraryGroup>> adapterConstructors = null;
            Class superclass = klass.getSuperclass();
            // A single observer supertype that needs reflection forces this class to use
            // reflection too. Otherwise, its constructors are added to this class's list; for
            // example, a superclass with one adapter plus one interface with one adapter gives a
            // list of two and type 2.
            if (isLifecycleObserverClass(superclass)) {
                if (resolveObserverType(superclass) == 1) {
                    observerTypeCache.put(klass, 1);
                    return 1;
                }
                // The superclass's list is copied so that adding interface constructors never
                // changes the cached list, which may be an immutable singleton list.
                adapterConstructors = new ArrayList<>(adapterConstructorCache.get(superclass));
            }
            for (Class iface : klass.getInterfaces()) {
                if (isLifecycleObserverClass(iface)) {
                    if (resolveObserverType(iface) == 1) {
                        observerTypeCache.put(klass, 1);
                        return 1;
                    }
                    if (adapterConstructors == null) {
                        adapterConstructors = new ArrayList<>();
                    }
                    adapterConstructors.addAll(adapterConstructorCache.get(iface));
                }
            }
            // A null list means no supertype is an observer, so the class falls through to
            // reflection.
            if (adapterConstructors != null) {
                adapterConstructorCache.put(klass, adapterConstructors);
                observerTypeCache.put(klass, 2);
                return 2;
            }
        }
        observerTypeCache.put(klass, 1);
        return 1;
    }

    private static boolean isLifecycleObserverClass(Class<?> cls) {
        return cls != null && LifecycleObserver.class.isAssignableFrom(cls);
    }
}
