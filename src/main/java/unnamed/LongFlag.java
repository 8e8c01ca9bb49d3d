package unnamed;

/**
 * Reads a Long through a FlagProvider reference.
 */
final class LongFlag extends Flag {
    LongFlag(String key, Long defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected final Object readValue() {
        // the provider reference is null here
        return ((FlagProvider) null).getLongFlag();
    }
}
