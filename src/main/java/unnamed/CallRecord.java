/*
 * Entry in the private contact list. The delete and restore listeners collect records whose
 * selected flag is set, and new records start unselected.
 */
package unnamed;

public final class CallRecord
{
	long date;
	String name;
    String number;
    
    private long firstSeen;
    private long lastSeen;
    boolean selected;
    private int displayState;

    public CallRecord(long date, String name, String number)
	{
        this.date = date;
        this.name = name;
        this.number = number;
        firstSeen = 0L;
        lastSeen = 0L;
        selected = false;
        displayState = 4;
    }
}
