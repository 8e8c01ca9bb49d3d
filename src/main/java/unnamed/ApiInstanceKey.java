package unnamed;

/** Names one Play services API with its options O, as a key of the connection states. */
public final class ApiInstanceKey<O> {
}
