/*
 * Integer IDs for four sound resources; notify gets its value in the static block.
 */
package unnamed;

public final class SoundResources {
    public static final int notify;
    public static final int pull_event = 2131558406;
    public static final int refreshing_sound = 2131558407;
    public static final int reset_sound = 2131558408;

    static {
        notify = 2131558405;
    }
}
