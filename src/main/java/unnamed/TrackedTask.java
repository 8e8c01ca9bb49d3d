package unnamed;

/** A Play services task that can be ended with a failure. */
public interface TrackedTask<T> {
    void setFailure(Exception e);
}
