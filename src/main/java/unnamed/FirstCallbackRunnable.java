/*
 * Adapts the owner's handleFirstCallback into a Runnable, so that call happens each time run is
 * invoked.
 */
package unnamed;

final class FirstCallbackRunnable
	implements Runnable
{
	final CallbackHost owner;
	
	@Override
	public final void run()
	{
		owner.handleFirstCallback();
	}
	
	FirstCallbackRunnable(CallbackHost owner)
	{
		this.owner = owner;
	}
}
