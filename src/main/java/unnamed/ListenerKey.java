package unnamed;

/**
 * Two keys are equal only when they hold the very same listener instance and equal key strings.
 */
public final class ListenerKey<L> {
    private L listener;
    private String listenerKey;

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(!(obj instanceof ListenerKey)) {
            return false;
        } else {
            ListenerKey other = (ListenerKey)obj;
            return this.listener == other.listener && this.listenerKey.equals(other.listenerKey);
        }
    }

    @Override
    public final int hashCode() {
        // The identity hash matches the reference comparison in equals. A null listenerKey throws
        // here and in equals.
        return System.identityHashCode(this.listener) * 31 + this.listenerKey.hashCode();
    }
}
