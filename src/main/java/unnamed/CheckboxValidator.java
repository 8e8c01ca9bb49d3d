/*
 * Decides whether confirm may proceed; false keeps the checkbox dialog open.
 */
package unnamed;

public interface CheckboxValidator {
	boolean validate(boolean[] states);
}
