/*
 * Plain holder for one SMS's date, address and body, with empty-string defaults.
 */
package unnamed;

public final class SmsSnapshot {
    long date;
    String address = "";
    String body = "";
}
