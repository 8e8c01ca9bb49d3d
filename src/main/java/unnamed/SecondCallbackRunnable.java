/*
 * Adapts the owner's handleSecondCallback into a Runnable, so that call happens each time run is
 * invoked.
 */
package unnamed;

final class SecondCallbackRunnable
	implements Runnable
{
	final CallbackHost owner;

	@Override
	public final void run()
	{
		owner.handleSecondCallback();
	}
	
	SecondCallbackRunnable(CallbackHost owner)
	{
		this.owner = owner;
	}
}
