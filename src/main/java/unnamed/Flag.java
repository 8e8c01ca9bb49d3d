package unnamed;

import android.os.Binder;

/**
 * A named flag with a default value. get retries the read once under this process's own identity
 * if the first read throws SecurityException.
 */
public abstract class Flag<T> {

    private static int loadCount = 0;
    private static FlagProvider flagProvider = null;
    private static final Object lock = new Object();
    private static String gservicesReadPermission = "com.google.android.providers.gsf.permission.READ_GSERVICES";
    private T cachedValue = null;
    protected final String flagName;
    protected final T defaultValue;

    protected Flag(String flagName, T defaultValue){
        this.flagName = flagName;
        this.defaultValue = defaultValue;
    }
    public static Flag<Integer> createIntFlag(String key,
                                              Integer defaultValue) {
        return new IntegerFlag(key, defaultValue);
    }
    public static Flag<Long> createLongFlag(String key, Long defaultValue) {
        return new LongFlag(key, defaultValue);
    }
    public static Flag<String> createStringFlag(String key, String defaultValue) {
        return new StringFlag(key, defaultValue);
    }
    public final T get() {
        try {
            return this.readValue();
        } catch (SecurityException e) {
            // The calling identity is restored in finally, even if the retry throws.
            long identity = Binder.clearCallingIdentity();

            Object value;
            try {
                value = this.readValue();
            } finally {
                Binder.restoreCallingIdentity(identity);
            }

            return (T)value;
        }
    }

    protected abstract T readValue();
}
