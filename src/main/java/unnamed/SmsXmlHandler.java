/*
 * Turns backup XML into SmsMessage2 objects: each s element starts a new message, child elements
 * a, b or body, p, t or type, and d set its fields from their trimmed text, and the closing s
 * appends it to messages. Text is reset at every start tag, so a field receives only the text
 * inside its own element.
 */
package unnamed;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class SmsXmlHandler extends DefaultHandler {

	/**
	 * Tag names are mutable statics compared against qName, so a change applies to every handler
	 * instance.
	 */
	public static String messageTag = "s";
	public static String addressTag = "a";
	public static String bodyTag = "body";
	public static String bodyShortTag = "b";
	public static String dateTag = "d";
	public static String personTag = "p";
	public static String typeTag = "type";
	public static String typeShortTag = "t";

	String text = "";
	private SmsMessage2 CURRENT_SMS_MESSAGE = null;

	ArrayList<SmsMessage2> messages = new ArrayList<SmsMessage2>();

	@Override
	public final void startDocument() {		
	}

	@Override
	public final void endDocument() {
	}

	@Override
	public final void startElement(String uri, String localName, String qName,
			Attributes attributes) {		
		text = "";
		if (messageTag.equals(qName)) {
			CURRENT_SMS_MESSAGE = new SmsMessage2();
		}
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {	
		text = text.trim();
		if (messageTag.equals(qName)) {
			messages.add(CURRENT_SMS_MESSAGE);
		}else if (addressTag.equals(qName)) {
			CURRENT_SMS_MESSAGE.address = text;
		}else if (bodyShortTag.equals(qName) || bodyTag.equals(qName)) {
			CURRENT_SMS_MESSAGE.body = text;
		}else if(personTag.equals(qName)){
			// A non-numeric p, t or d value throws NumberFormatException, and a field element
			// before any s start throws NullPointerException; either one ends the parse.
			CURRENT_SMS_MESSAGE.person = Long.parseLong(text);
		}else if(typeShortTag.equals(qName) || typeTag.equals(qName) ){
			CURRENT_SMS_MESSAGE.type = Integer.parseInt(text);
			
		}else if(dateTag.equals(qName)){
			CURRENT_SMS_MESSAGE.date = Long.parseLong(text);
		}
	}
	@Override
	public final void characters(char[] ch, int start, int length) {
		// Appends each character chunk; the collected text is trimmed when the element ends.
		text += String.copyValueOf(ch, start, length);
	}
}
