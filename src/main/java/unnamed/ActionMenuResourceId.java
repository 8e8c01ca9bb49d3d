package unnamed;

public final class ActionMenuResourceId {
  /**
   * Constant variable, so javac inlines it; changing it needs readers recompiled.
   */
  public static final int action_menu = 0x7f0b0000;
}
