package unnamed;

/** A Play services API client as the registration methods hold it. */
public interface ApiClientHandle {
}
