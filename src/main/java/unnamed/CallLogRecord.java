/*
 * Holds one row for list display, either file-like (path, name, size, timestamps) or a call log
 * entry (number, type, duration), depending on which constructor built it. Each constructor fills
 * only its own subset, and every field it skips keeps the Java default of null, 0 or false.
 */
package unnamed;

public final class CallLogRecord {
	public String path;
	public String name;
	public long size;
	public long date;
	public long modified;
	public boolean isHidden;
	private long id;
	public int type;
	public long duration;
	public int flags;
	public String number;
	boolean selected;

	private int version = 1;

	/**
	 * Only this constructor sets id, and it marks the record as not hidden.
	 */
	public CallLogRecord(long id, String name, long size, long date, long modified, long duration) {
		this.id = id;
		this.name = name;
		this.size = size;
		this.date = date;
		this.modified = modified;
		this.duration = duration;
		isHidden = false;

	}

	/**
	 * A system call log row offered for import: contact name, number, call date and call type.
	 */
	public CallLogRecord(String name, String number, long date, int type) {
		this.name = name;
		this.number = number;
		this.date = date;
		this.type = type;
	}

	/**
	 * Sets duration to 1, where the path-based constructor below sets it to 0.
	 */
	public CallLogRecord(String name, long size, long date, long modified) {
		this.name = name;
		this.size = size;
		this.date = date;
		this.modified = modified;
		this.duration = 1;
	}

	public CallLogRecord(String name, long size, long date, long modified, long duration, int type) {
		this.name = name;
		this.size = size;
		this.date = date;
		this.modified = modified;
		this.duration = duration;
		this.type = type;
	}

	public CallLogRecord(String path, String name, long size, long modified) {
		this.path = path;
		this.name = name;
		this.size = size;
		this.date = 0;
		this.modified = modified;
		this.duration = 0;
		isHidden = false;
	}


	/**
	 * Returns the bare name, so a record shown as text displays only its name, or null when the
	 * constructor set none.
	 */
	@Override
	public String toString() {
		return name;
	}

}
