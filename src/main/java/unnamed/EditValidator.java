/*
 * Marker interface with no methods; the edit dialog only checks whether one is set.
 */
package unnamed;

public interface EditValidator {
}
