package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Forwards suspension and failure events to the handler it is built with.
 */
public final class ForwardingConnectionCallback extends ConnectionLifecycleCallback
{
	private final ConnectionCallbackHandler delegate;

	public ForwardingConnectionCallback(ConnectionCallbackHandler delegate)
	{
		this.delegate = delegate;
	}

	@Override
	protected final void onConnectionSuspended()
	{
		delegate.handleConnectionSuspended();
	}

	@Override
	protected final void onConnectionFailed(ConnectionResult result, int code)
	{
		delegate.handleConnectionFailed(result, code);
	}
}
