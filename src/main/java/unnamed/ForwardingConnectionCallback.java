package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Forwards suspension and failure events to a handler, which must be set before any callback
 * arrives.
 */
public final class ForwardingConnectionCallback extends ConnectionLifecycleCallback
{
	private ConnectionCallbackHandler delegate;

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
