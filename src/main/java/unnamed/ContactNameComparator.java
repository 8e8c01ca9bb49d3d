/*
 * Orders contact records by name with String.compareTo, which is case-sensitive, so "Zed" sorts
 * before "adam".
 */
package unnamed;

import java.util.Comparator;

final class ContactNameComparator implements Comparator {
	
	final ContactLoadTask	task;

	ContactNameComparator( ContactLoadTask task )
	{
		this.task = task;
	}
	
	@Override
    public final int compare( Object obj, Object obj1 )
    {
        CallRecord record1 = ( CallRecord ) obj;
        CallRecord record2 = ( CallRecord ) obj1;
        return record1.name.compareTo( record2.name );
    }
}
