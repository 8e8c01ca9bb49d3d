package unnamed;

/**
 * One private note; it starts unselected.
 */
public final class NoteEntry {
    public int id;
    public String title;
    public String body;
    boolean selected;

    public NoteEntry() {
        this.selected = false;
    }

    public NoteEntry(String paramString1, String paramString2) {
        this.selected = false;
        this.title = paramString1;
        this.body = paramString2;
    }
}
