package unnamed;

/**
 * Key maker handed to a keyed memory cache.
 */
public final class HashKeyGenerator {
}
