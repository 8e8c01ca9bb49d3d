package unnamed;

/**
 * Simple value holder pairing an arbitrary object with a tag string.
 */
public final class AppItem {

	public Object value;
	private String tag;

	/**
	 * Both arguments are stored as given, null included.
	 */
	public AppItem(final Object object, final String tag) {
		this.value = object;
		this.tag = tag;
	}
}
