package unnamed;

/**
 * One child row of the connection monitor: a remote address, or the header text above them.
 */
public final class ConnectionRecord {
	public String ipAddress;
}
