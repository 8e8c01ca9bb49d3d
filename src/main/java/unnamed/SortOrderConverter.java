/*
 * Serves as the EnumLiteMap that SortOrder stores in its internalValueMap field.
 */
package unnamed;

final class SortOrderConverter implements EnumLiteMap<SortOrder>
{
}
