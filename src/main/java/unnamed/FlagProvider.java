package unnamed;

/**
 * The source of typed flag values.
 */
interface FlagProvider {
    Long getLongFlag();

    Integer getIntegerFlag();

    String getStringFlag();
}
