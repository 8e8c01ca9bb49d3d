package unnamed;

/**
 * Reads an Integer through a FlagProvider reference.
 */
final class IntegerFlag extends Flag {
    IntegerFlag(String key, Integer defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected final Object readValue() {
        // the provider reference is null here
        return ((FlagProvider) null).getIntegerFlag();
    }
}
