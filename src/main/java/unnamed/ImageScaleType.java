package unnamed;

/**
 * How a decoded image is scaled: PAGER_SCALE samples it down by powers of two until it fits the
 * screen.
 */
public enum ImageScaleType {
    PAGER_SCALE
}
