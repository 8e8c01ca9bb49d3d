package unnamed;

import android.util.Xml;

import org.xml.sax.InputSource;
import org.xmlpull.v1.XmlSerializer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * Merges a new backup file with an older one of the same kind into out (which may be one of the
 * two inputs): every entry of the new file, then the old entries it does not already hold.
 */
public final class BackupMerger {

    public static void mergeSms(String newFile, String oldFile, String out) {
        LinkedHashMap<String, SmsMessage2> all = new LinkedHashMap<String, SmsMessage2>();
        for (String path : new String[] { newFile, oldFile }) {
            for (SmsMessage2 sms : readSms(path)) {
                String key = sms.date + "|" + sms.address;
                if (!all.containsKey(key)) {
                    all.put(key, sms);
                }
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(fos, "UTF-8");
            serializer.startDocument(null, Boolean.TRUE);
            serializer.startTag(null, SmsBackup.xmlRootTag);
            for (SmsMessage2 sms : all.values()) {
                serializer.startTag(null, SmsBackup.xmlItemTag);
                tag(serializer, SmsBackup.xmlAddressTag, sms.address);
                tag(serializer, SmsBackup.xmlDateTag, Long.toString(sms.date));
                tag(serializer, SmsBackup.xmlTypeTag, Integer.toString(sms.type));
                tag(serializer, SmsBackup.xmlBodyTag, sms.body);
                serializer.endTag(null, SmsBackup.xmlItemTag);
            }
            serializer.endTag(null, SmsBackup.xmlRootTag);
            serializer.endDocument();
            serializer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(fos);
        }
    }

    private static void tag(XmlSerializer serializer, String name, String text) throws IOException {
        serializer.startTag(null, name);
        serializer.text(text == null ? "" : text);
        serializer.endTag(null, name);
    }

    private static List<SmsMessage2> readSms(String path) {
        SmsXmlHandler handler = new SmsXmlHandler();
        if (new File(path).length() > 0) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(path);
                SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(in), handler);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                close(in);
            }
        }
        return handler.messages;
    }

    /** Call log files hold eight lines a call; a call is the same when number and date match. */
    public static void mergeCallLog(String newFile, String oldFile, String out) {
        LinkedHashMap<String, List<String>> all = new LinkedHashMap<String, List<String>>();
        for (String path : new String[] { newFile, oldFile }) {
            List<String> lines = readLines(path);
            for (int i = 0; i + 8 <= lines.size(); i += 8) {
                String key = lines.get(i) + "|" + lines.get(i + 1);
                if (!all.containsKey(key)) {
                    all.put(key, lines.subList(i, i + 8));
                }
            }
        }
        writeLines(out, all.values());
    }

    /** Contact files hold vCards; a contact is the same when its whole vCard text matches. */
    public static void mergeContacts(String newFile, String oldFile, String out) {
        LinkedHashMap<String, List<String>> all = new LinkedHashMap<String, List<String>>();
        for (String path : new String[] { newFile, oldFile }) {
            List<String> card = new ArrayList<String>();
            for (String line : readLines(path)) {
                card.add(line);
                if (line.trim().equalsIgnoreCase("END:VCARD")) {
                    String key = card.toString();
                    if (!all.containsKey(key)) {
                        all.put(key, card);
                    }
                    card = new ArrayList<String>();
                }
            }
        }
        writeLines(out, all.values());
    }

    private static List<String> readLines(String path) {
        List<String> lines = new ArrayList<String>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            // a missing file merges as an empty one
        } finally {
            close(reader);
        }
        return lines;
    }

    private static void writeLines(String out, Iterable<List<String>> groups) {
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(out, "UTF-8");
            for (List<String> group : groups) {
                for (String line : group) {
                    writer.print(line);
                    writer.print("\r\n");
                }
            }
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
