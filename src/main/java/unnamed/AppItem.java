package unnamed;

/**
 * Simple value holder pairing an arbitrary object with a tag string.
 */
public final class AppItem {

	public Object info;
	private String tag;

	/**
	 * Both arguments are stored as given, null included.
	 */
	public AppItem(final Object object, final String tag) {
		this.info = object;
		this.tag = tag;
	}
}
