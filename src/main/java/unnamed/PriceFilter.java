/*
 * Enum of three price filters whose wire numbers 0, 1 and 2 match their indexes. forNumber turns a
 * wire number into a constant and returns null for any other value.
 * SearchRequestBuilder.mergeFromStream relies on that null to keep such values as unknown field
 * 10, and its constructors use ALL as the default.
 */
package unnamed;

public enum PriceFilter
implements ProtocolMessageEnum
{
    ALL(0, 0),
    FREE(1, 1),
    PAID(2, 2);
    
    private static final PriceFilter[] valueArray;
    private static EnumLiteMap<PriceFilter> internalValueMap;
    private final int index;
    final int number;
    
    private PriceFilter(final int n, final int number) {
        this.index = n;
        this.number = number;
    }
    
    /**
     * Example: forNumber(2) returns PAID, and forNumber(-1) or forNumber(3) returns null.
     */
    public static PriceFilter forNumber(final int n) {
        switch (n) {
            default: {
                return null;
            }
            case 0: {
                return PriceFilter.ALL;
            }
            case 1: {
                return PriceFilter.FREE;
            }
            case 2: {
                return PriceFilter.PAID;
            }
        }
    }
    
    @Override
    public final int getNumber() {
        return this.number;
    }
    
    static {
        valueArray = new PriceFilter[] { PriceFilter.ALL, PriceFilter.FREE, PriceFilter.PAID };
        PriceFilter.internalValueMap = new PriceFilterConverter();
    }
}
