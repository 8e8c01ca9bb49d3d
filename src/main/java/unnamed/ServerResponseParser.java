package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Parses a server reply made of "name:value" lines; lines without a colon are skipped.
 */
public final class ServerResponseParser {
    public static List<ResponseEntry> parse(String response) {
        List<ResponseEntry> entries = new ArrayList<ResponseEntry>();
        if (response == null) {
            return entries;
        }
        StringTokenizer lines = new StringTokenizer(response, "\r\n");
        while (lines.hasMoreTokens()) {
            String line = lines.nextToken();
            int colon = line.indexOf(':');
            if (colon > 0) {
                entries.add(new ResponseEntry(line.substring(0, colon), line.substring(colon + 1)));
            }
        }
        return entries;
    }
}
