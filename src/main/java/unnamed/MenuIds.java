/*
 * Holds one integer identifier, assigned in a static initializer rather than inline.
 */
package unnamed;

public final class MenuIds{
  public final static int menu_list;

  static {
    menu_list = 2131427329;
  }
}
