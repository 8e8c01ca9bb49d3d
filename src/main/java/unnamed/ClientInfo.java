package unnamed;

/** The client that made a request. */
public final class ClientInfo {
}
