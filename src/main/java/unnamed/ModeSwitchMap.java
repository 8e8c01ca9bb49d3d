package unnamed;

// Maps the 1-based Mode constants to the case numbers of a switch.
public final class ModeSwitchMap {
    /**
     * Indexed by Mode constant minus one; entries never set stay 0, meaning no case matches.
     */
    static final int[] switchMap = new int[Mode.values().length];

    static {
        try {
            switchMap[Mode.FIRST - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Mode.SECOND - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Mode.FOURTH - 1] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
