package unnamed;

/**
 * Holds a single registration method, typed for any listener.
 */
public final class RegistrationMethodHolder {
	
    public RegistrationMethods<ApiClientHandle, ?> method;
}
