/*
 * Serves as the EnumLiteMap that PriceFilter stores in its internalValueMap field.
 */
package unnamed;

final class PriceFilterConverter implements EnumLiteMap<PriceFilter>
{
}
