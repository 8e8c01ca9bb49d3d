package unnamed;

/** The client a registration method registers its listener with. */
public interface ApiClientHandle {
}
