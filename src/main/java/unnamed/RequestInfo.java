package unnamed;

/**
 * Holds a listener, client info and a feature count for one request.
 */
public final class RequestInfo {

	public ApiListener<?> listener;
	public ClientInfo clientInfo;
	public int featureCount;

}
