package unnamed;

/**
 * The listener field is volatile so reads from other threads see the latest value.
 */
public final class ListenerHolder<L> {
	
    volatile L listener;
}
