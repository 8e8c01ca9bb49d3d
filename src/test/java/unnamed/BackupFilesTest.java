package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules the backup files rest on: vCard reading (versions, charsets, quoted-printable),
 * merging a new backup with an older one, and compression.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupFilesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Records the entries a parser hands on. */
    static final class Recorder implements VCardListener {
        final List<String> events = new ArrayList<String>();

        public void onEntryStarted() {
            events.add("BEGIN");
        }

        public void onProperty(String name, List<String> params, String value) {
            events.add(name + "=" + value);
        }

        public void onEntryEnded() {
            events.add("END");
        }
    }

    private static byte[] bytes(String s, String charset) throws Exception {
        return s.getBytes(charset);
    }

    @Test
    public void vcardParsersReadTheirOwnVersionAndDecodeValues() throws Exception {
        String v21 = "BEGIN:VCARD\r\nVERSION:2.1\r\nFN;CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:Nguy=E1=BB=85=\r\nn An\r\n"
                + "TEL;CELL:0987 654 321\r\nEND:VCARD\r\n";
        Recorder recorder = new Recorder();
        CharsetDetector detector = new CharsetDetector();
        new VCardParserV21(detector).parse(new ByteArrayInputStream(bytes(v21, "ISO-8859-1")), "iso-8859-1", recorder);
        assertEquals("[BEGIN, FN=Nguyễn An, TEL=0987 654 321, END]", recorder.events.toString());
        assertEquals("UTF-8", detector.getCharset());

        String v30 = "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Trần\r\n  Bình\r\nEND:VCARD\r\n";
        try {
            new VCardParserV21(null).parse(new ByteArrayInputStream(bytes(v30, "UTF-8")), "UTF-8", new Recorder());
            fail("a 3.0 card is not 2.1");
        } catch (VCardParseException expected) {
        }
        recorder = new Recorder();
        detector = new CharsetDetector();
        new VCardParserV30().parse(new ByteArrayInputStream(bytes(v30, "UTF-8")), "UTF-8",
                new VCardListenerList(java.util.Arrays.asList(recorder, detector)));
        assertEquals("[BEGIN, FN=Trần Bình, END]", recorder.events.toString());
        assertNull(detector.getCharset());
    }

    private File write(String name, String text) throws Exception {
        File f = new File(app.getFilesDir(), name);
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
        return f;
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void mergeKeepsNewEntriesAndAddsOldOnesNotAlreadyThere() throws Exception {
        File newCalls = write("new.clg", "111\n10\n1\n5\n0\nA\nnull\nnull\n222\n20\n2\n6\n0\nB\nnull\nnull\n");
        File oldCalls = write("old.clg", "222\n20\n2\n6\n0\nB\nnull\nnull\n333\n30\n3\n7\n1\nC\nnull\nnull\n");
        BackupMerger.mergeCallLog(newCalls.getPath(), oldCalls.getPath(), newCalls.getPath());
        String merged = read(newCalls).replace("\r\n", "\n");
        assertEquals("111\n10\n1\n5\n0\nA\nnull\nnull\n222\n20\n2\n6\n0\nB\nnull\nnull\n333\n30\n3\n7\n1\nC\nnull\nnull\n", merged);

        File newCards = write("new.vcf", "BEGIN:VCARD\r\nVERSION:2.1\r\nFN:A\r\nEND:VCARD\r\n");
        File oldCards = write("old.vcf", "BEGIN:VCARD\r\nVERSION:2.1\r\nFN:B\r\nEND:VCARD\r\nBEGIN:VCARD\r\nVERSION:2.1\r\nFN:A\r\nEND:VCARD\r\n");
        File out = new File(app.getFilesDir(), "out.vcf");
        BackupMerger.mergeContacts(newCards.getPath(), oldCards.getPath(), out.getPath());
        assertEquals("BEGIN:VCARD\r\nVERSION:2.1\r\nFN:A\r\nEND:VCARD\r\nBEGIN:VCARD\r\nVERSION:2.1\r\nFN:B\r\nEND:VCARD\r\n", read(out));

        String sms = "<smses><s><a>1</a><d>10</d><t>1</t><b>aGk=</b></s><s><a>2</a><d>20</d><t>2</t><b>eW8=</b></s></smses>";
        File newSms = write("new.xml", sms);
        File oldSms = write("old.xml", "<smses><s><a>2</a><d>20</d><t>2</t><b>eW8=</b></s><s><a>3</a><d>30</d><t>1</t><b>b2s=</b></s></smses>");
        BackupMerger.mergeSms(newSms.getPath(), oldSms.getPath(), newSms.getPath());
        SmsXmlHandler handler = new SmsXmlHandler();
        javax.xml.parsers.SAXParserFactory.newInstance().newSAXParser().parse(newSms, handler);
        assertEquals(3, handler.messages.size());
        assertEquals("1|2|3", handler.messages.get(0).address + "|" + handler.messages.get(1).address + "|" + handler.messages.get(2).address);
        assertEquals("b2s=", handler.messages.get(2).body);
    }

    @Test
    public void compressionRoundTripsInPlaceAndFailsOnAMissingFile() throws Exception {
        File f = write("plain.txt", "some backup text");
        assertTrue(SmsBackup.compressFile(app, f.getPath(), null) > 0);
        assertTrue(!read(f).contains("some backup text"));
        File out = new File(app.getFilesDir(), "back.txt");
        assertEquals(16, SmsBackup.decompressFile(app, f.getPath(), out.getPath()));
        assertEquals("some backup text", read(out));
        assertEquals(-1, SmsBackup.decompressFile(app, new File(app.getFilesDir(), "none").getPath(), out.getPath()));
        assertEquals(-1, SmsBackup.decompressFile(app, out.getPath(), null));
    }
}
