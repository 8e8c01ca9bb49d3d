package unnamed;

/**
 * A memory cache with the room of the cache it wraps and its own key maker.
 */
public final class KeyedMemoryCache extends SizedMemoryCache {
    final HashKeyGenerator keyGenerator;

    public KeyedMemoryCache(SizedMemoryCache cache, HashKeyGenerator keyGenerator) {
        super(cache.maxSize());
        this.keyGenerator = keyGenerator;
    }
}
