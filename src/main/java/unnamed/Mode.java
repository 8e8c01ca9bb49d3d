package unnamed;

/** The modes ModeSwitchMap maps, numbered from 1. */
final class Mode {
    static final int FIRST = 1, SECOND = 2, THIRD = 3, FOURTH = 4;

    static int[] values() {
        return new int[]{FIRST, SECOND, THIRD, FOURTH};
    }
}
