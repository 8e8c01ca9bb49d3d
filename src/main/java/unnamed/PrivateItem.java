/*
 * Data holder for one private entry, filled through one of four constructors that each set a
 * different subset of fields.
 */
package unnamed;

import java.util.ArrayList;

public final class PrivateItem {
    public int id;
    public String title;
    public String path;
    public int count;
    public int type;
    public String note;
    public long startTime;
    public long endTime;
    private String password;
    private long timestamp;
    private String salt;
    public boolean selected;
    private int flags;

    /**
     * These six fields are initialised for every constructor, so label and summary start empty and
     * the four lists start empty rather than null.
     */
    String label = "";
    String summary = "";
    ArrayList<String> names = new ArrayList<>();
    ArrayList<Integer> sizes = new ArrayList<>();
    ArrayList<String> keys = new ArrayList<>();
    ArrayList<Integer> values = new ArrayList<>();

    public PrivateItem(int id, String title, String path, int type) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.type = type;
    }

    /**
     * Only this constructor gives title, path, password and salt empty non-null strings. The
     * others leave unset strings, such as note here, null.
     */
    public PrivateItem() {
        id = 0;
        timestamp = 0;
        title = "";
        path = "";
        password = "";
        salt = "";
        selected = false;
    }

    public PrivateItem(int id, String title, String path, String note, boolean selected, int count, long startTime, long endTime) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.note = note;
        this.selected = selected;
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Sets password, type and flags, but leaves note null and startTime and endTime at zero.
     */
    public PrivateItem(int id, String title, String path, String password, boolean selected, int count, int type, int flags) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.password = password;
        this.selected = selected;
        this.count = count;
        this.type = type;
        this.flags = flags;
    }
}
