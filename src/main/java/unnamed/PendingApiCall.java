package unnamed;

/** A Play services call waiting for its result R. */
public interface PendingApiCall<R> {
}
