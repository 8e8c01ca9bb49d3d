/*
 * Asked after onOk; returning false keeps the edit dialog open.
 */
package unnamed;

public interface DismissChecker {
	boolean canDismiss();
}
