package unnamed;

/**
 * One row of the spam diary or the private diary (SpamDiaryTable / PrivateDiaryTable): itemType 1
 * a blocked SMS, 2 a blocked call, 3 an SMS and 4 a call blocked by a private-mode time rule. id is
 * -1 for an entry that has no row yet. Built by DiaryEntryBuilder.
 */
public final class DiaryEntry {
    public long id = -1;
    public int itemType;
    public long threadId;
    public String address;
    public long date;
    public String body;
    public int blockType;
    /** The date as shown in the diary rows and dialogs. */
    public String timeText;
}
