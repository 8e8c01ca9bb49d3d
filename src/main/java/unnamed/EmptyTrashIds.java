/*
 * Holds a single int constant, empty_trash, written as a literal.
 */
package unnamed;

public final class EmptyTrashIds {
	public static final int empty_trash = 2131558404;
}
