package unnamed;

/**
 * The market messages' EnumLiteMap: the type of an enum's internalValueMap. The enums look numbers
 * up with their own forNumber, so it has no members.
 */
public interface EnumLiteMap<T> {
}
