package unnamed;

/** Levels of connection logging; the default logs none. */
public final class ConnectionLevels {
    public static final int DEFAULT_LEVEL = 0;
}
