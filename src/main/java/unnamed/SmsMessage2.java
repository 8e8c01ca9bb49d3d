/*
 * Mutable record of one backed-up SMS, filled field by field by SmsXmlHandler.
 */
package unnamed;

final class SmsMessage2 {
	 String address = null;
	 long person = 0;
	 String body = null;	
	 long date = 0;
	 int type = 0;

	public SmsMessage2() {
	}
}
