package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads a vCard file line by line and hands its entries to a listener. Values are decoded from
 * quoted-printable where the line says so, then from the CHARSET the line names, or else from the
 * charset given to parse. A VERSION other than the parser's own is a VCardParseException.
 */
public abstract class VCardParser {
    private final CharsetDetector detector;

    VCardParser(CharsetDetector detector) {
        this.detector = detector;
    }

    abstract String version();

    public void parse(InputStream is, String charset, VCardListener listener) throws IOException, VCardException {
        if (detector != null) {
            listener = new VCardListenerList(Arrays.asList(listener, detector));
        }
        if (charset == null) {
            charset = "iso-8859-1";
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
        String line = reader.readLine();
        while (line != null) {
            if (Thread.interrupted()) {
                throw new VCardInterruptException("vCard parsing interrupted");
            }
            String next = reader.readLine();
            // folded lines go on with a space or a tab; quoted-printable ones end with '='
            while (next != null && (next.startsWith(" ") || next.startsWith("\t")
                    || (line.endsWith("=") && line.toUpperCase().contains("QUOTED-PRINTABLE")))) {
                line = line.endsWith("=") ? line.substring(0, line.length() - 1) + next : line + next.substring(1);
                next = reader.readLine();
            }
            handleLine(line, charset, listener);
            line = next;
        }
    }

    private void handleLine(String line, String charset, VCardListener listener) throws VCardException {
        int colon = line.indexOf(':');
        if (line.trim().length() == 0) {
            return;
        }
        if (colon < 0) {
            throw new VCardParseException("Invalid line: " + line);
        }
        String[] head = line.substring(0, colon).split(";");
        String name = head[0].toUpperCase();
        String value = line.substring(colon + 1);
        List<String> params = new ArrayList<String>(Arrays.asList(head).subList(1, head.length));
        if (name.equals("BEGIN")) {
            listener.onEntryStarted();
        } else if (name.equals("END")) {
            listener.onEntryEnded();
        } else if (name.equals("VERSION")) {
            if (!value.trim().equals(version())) {
                throw new VCardParseException("vCard version " + value);
            }
        } else {
            listener.onProperty(name, params, decode(value, params, charset));
        }
    }

    private static String decode(String value, List<String> params, String charset) throws VCardException {
        byte[] bytes;
        try {
            bytes = value.getBytes("ISO-8859-1");
            for (String param : params) {
                String p = param.toUpperCase();
                if (p.equals("QUOTED-PRINTABLE") || p.equals("ENCODING=QUOTED-PRINTABLE")) {
                    bytes = decodeQuotedPrintable(value);
                } else if (p.startsWith("CHARSET=")) {
                    charset = param.substring(8);
                }
            }
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            throw new VCardParseException("Unknown charset " + charset);
        }
    }

    private static byte[] decodeQuotedPrintable(String value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '=' && i + 2 < value.length()) {
                out.write(Integer.parseInt(value.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                out.write(c);
            }
        }
        return out.toByteArray();
    }
}
