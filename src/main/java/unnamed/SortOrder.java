/*
 * Enum of four sort orders whose wire numbers 0 to 3 equal their indexes. forNumber maps a wire
 * number back to a constant and returns null for any other value.
 * SearchRequestBuilder.mergeFromStream then keeps such a value as unknown field 7.
 */
package unnamed;

public enum SortOrder implements ProtocolMessageEnum
{
	NONE(0, 0), 
	POPULAR(1, 1), 
	NEWEST(2, 2), 
	FEATURED(3, 3);
	
	private static final SortOrder valueArray[];
	private static EnumLiteMap<SortOrder> internalValueMap;
	private final int index;
	final int number;
	
	static {
		valueArray = new SortOrder[] { SortOrder.NONE, SortOrder.POPULAR, SortOrder.NEWEST, SortOrder.FEATURED };
		SortOrder.internalValueMap = new SortOrderConverter();
	}
	
	private SortOrder(final int n, final int number) {
		this.index = n;
		this.number = number;
	}
	
	public static SortOrder forNumber(final int n) {
		switch (n) {
			default: { return null; }
			case 0: { return SortOrder.NONE; }
			case 1: { return SortOrder.POPULAR; }
			case 2: { return SortOrder.NEWEST; }
			case 3: { return SortOrder.FEATURED; }
		}
	}
	
	@Override
	public final int getNumber() {
		return this.number;
	}
}
