package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a contact from each vCard entry the parser reads (name, phones, emails) and hands it to
 * its collectors, which store it. An entry with an email already on the phone
 * (SmsBackup.loadContactEmails) is not handed on again.
 */
public final class VCardComposer implements VCardListener {
    /** One contact read from a vCard. Phones are {number, type} with ContactsContract's types. */
    public static final class Entry {
        String name;
        final List<String[]> phones = new ArrayList<String[]>();
        final List<String> emails = new ArrayList<String>();
    }

    final Context context;
    final String sourceCharset;
    final String targetCharset;
    final int vcardType;
    private final List<ContactUriCollector> listeners = new ArrayList<ContactUriCollector>();
    private Entry current;

    public VCardComposer(Context context, String sourceCharset, String targetCharset, int vcardType) {
        this.context = context;
        this.sourceCharset = sourceCharset;
        this.targetCharset = targetCharset;
        this.vcardType = vcardType;
    }

    public void addListener(ContactUriCollector listener) {
        listeners.add(listener);
    }

    /** Drops the entry being read, e.g. before the file is read again with another parser. */
    public void reset() {
        current = null;
    }

    @Override
    public void onEntryStarted() {
        current = new Entry();
    }

    @Override
    public void onProperty(String name, List<String> params, String value) {
        if (current == null) {
            return;
        }
        if (name.equals("FN")) {
            current.name = value;
        } else if (name.equals("N") && current.name == null) {
            String[] parts = value.split(";", -1);
            StringBuilder display = new StringBuilder();
            for (int i : new int[] { 3, 1, 2, 0, 4 }) {
                if (i < parts.length && parts[i].length() > 0) {
                    display.append(display.length() > 0 ? " " : "").append(parts[i]);
                }
            }
            current.name = display.toString();
        } else if (name.equals("TEL")) {
            current.phones.add(new String[] { value, Integer.toString(phoneType(params)) });
        } else if (name.equals("EMAIL")) {
            current.emails.add(value);
        }
    }

    private static int phoneType(List<String> params) {
        for (String param : params) {
            String p = param.toUpperCase().replace("TYPE=", "");
            if (p.equals("CELL")) {
                return 2;
            } else if (p.equals("HOME")) {
                return 1;
            } else if (p.equals("WORK")) {
                return 3;
            }
        }
        return 7;
    }

    @Override
    public void onEntryEnded() {
        Entry entry = current;
        current = null;
        if (entry == null) {
            return;
        }
        for (String email : entry.emails) {
            if (SmsBackup.contactEmails.contains(email)) {
                return;
            }
        }
        for (ContactUriCollector listener : listeners) {
            listener.onEntryCreated(entry);
        }
    }
}
