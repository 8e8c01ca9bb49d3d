package unnamed;

/**
 * Each instance carries a holder for its listener.
 */
public abstract class RegistrationMethods<A extends ApiClientHandle, L> {
    ListenerHolder<L> listenerHolder;
}
