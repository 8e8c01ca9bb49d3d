/*
 * Holds a label and an enabled flag; its constructor always sets hidden to false.
 */
package unnamed;

final class Option {
	final boolean enabled;
	final boolean hidden;
	final String label;

	public Option( boolean enabled, String label) {
		this.enabled = enabled;
		this.hidden = false;
		this.label = label;
	}
}
