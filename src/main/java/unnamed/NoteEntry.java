/*
 * Note record with an id, title, body and a list selection flag that starts false. The
 * two-argument form leaves id at 0 until a caller sets it.
 */
package unnamed;

public final class NoteEntry {
    public int id;
    public String title;
    public String body;
    boolean selected;

    public NoteEntry() {
        this.selected = false;
    }

    public NoteEntry(String title, String body) {
        this.selected = false;
        this.title = title;
        this.body = body;
    }
}
