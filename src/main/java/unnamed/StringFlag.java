package unnamed;

/**
 * Reads a String through a FlagProvider reference.
 */
final class StringFlag extends Flag {
    StringFlag(String key, String defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected final Object readValue() {
        // the provider reference is null here
        return ((FlagProvider) null).getStringFlag();
    }
}
