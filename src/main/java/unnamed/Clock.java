package unnamed;

/**
 * Time source as an interface, so callers need not read the system clock directly.
 */
public interface Clock
{
	public abstract long currentTimeMillis();
}
