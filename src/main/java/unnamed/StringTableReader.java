/*
 * Reads little-endian int references and resolves them through a string array and a name-keyed map
 * of KeyLabel entries.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class StringTableReader extends LittleEndianInputStream {

	String[] strings;
	private Map<String, KeyLabel> entries;

	public StringTableReader(InputStream ins) {
		super(ins);
		strings = new String[0];
		entries = new HashMap<String, KeyLabel>();
	}

	public final String getStringAt(int index) {
		// A negative index yields null; an index past the array end throws.
		if (index < 0) {
			return null;
		}
		return strings[index];
	}

	public final void updateEntry(boolean add) throws IOException {
		// The first three ints of the record are skipped; only key and name are kept.
		readLittleEndianInt();
		readLittleEndianInt();
		readLittleEndianInt();
		String key = readString();
		String name = readString();
		if (add) {
			KeyLabel entry = new KeyLabel(key, name);
			entries.put(name, entry);
		} else {
			entries.remove(name);
		}
	}

	public final KeyLabel readEntry() throws IOException {

		String s = readString();
		// A null reference gives KeyLabel.EMPTY, while a name not in the map gives null.
		if (s == null)
			return KeyLabel.EMPTY;

		return entries.get(s);
	}

	public final String readString() throws IOException {
		int i = readLittleEndianInt();
		return getStringAt(i);
	}
}
