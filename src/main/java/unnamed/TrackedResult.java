package unnamed;

/** A pending Play services result R that can be failed when the connection goes. */
public interface TrackedResult<R> {
    void forceFailure();
}
