package unnamed;

/**
 * One row of the private contact table (safebox_contact.db); group is the row's user_id.
 */
public final class ContactRecord {
    public int id;
    public String name;
    public String phoneNumber;
    public long type1;
    public long type2;
    public int group;

    public ContactRecord(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.group = 1;
    }

    public ContactRecord(long id, String name, String phoneNumber, long type1, long type2, int group) {
        this.id = (int) id;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.type1 = type1;
        this.type2 = type2;
        this.group = group;
    }
}
