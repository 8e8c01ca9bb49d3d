/*
 * Holds a single public int constant, brand_names, with no other members.
 */
package unnamed;

public final class StringIds {
    public static final int brand_names = 2131558402;
}
