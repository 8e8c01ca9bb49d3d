/*
 * Converts bytes to and from standard Base64 text using the alphabet A–Z, a–z, 0–9, '+' and '/',
 * with '=' padding. encode cuts the input into runs of up to 57 bytes, turns each run into text
 * with encodeChunk, and ends every run with the platform line separator. decode removes
 * whitespace, checks the length, strips trailing '=' and maps each character back through the
 * reverse table. The two tables are filled once in the static block and shared by both directions.
 */
package unnamed;

public final class Base642 {
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * Maps each 6-bit value (0..63) to its output character.
     */
    private static final char[] ENCODE_TABLE = new char[64];
    /**
     * Reverse lookup indexed by ASCII code; entries stay -1 for characters outside the alphabet,
     * so decode can reject them.
     */
    private static final byte[] DECODE_TABLE = new byte[128];

    static {
        int i = 0;
        for (char c = 'A'; c <= 'Z'; c++) {
            ENCODE_TABLE[i++] = c;
        }
        for (char c = 'a'; c <= 'z'; c++) {
            ENCODE_TABLE[i++] = c;
        }
        for (char c = '0'; c <= '9'; c++) {
            ENCODE_TABLE[i++] = c;
        }
        ENCODE_TABLE[i++] = '+';
        ENCODE_TABLE[i++] = '/';
        // Mark every code invalid first, so only the 64 alphabet characters get real values.
        for (int j = 0; j < DECODE_TABLE.length; j++) {
            DECODE_TABLE[j] = -1;
        }
        for (int j = 0; j < 64; j++) {
            DECODE_TABLE[ENCODE_TABLE[j]] = (byte) j;
        }
    }

    // encodes in lines of 57 input bytes (76 output chars), each followed by a line separator
    public static String encode(byte[] src) {
        int padding;
        int len = src.length;
        String lineSeparator = LINE_SEPARATOR;
        // Number of output lines, rounded up: 57 bytes gives 1 line, 58 bytes gives 2, and empty
        // input gives 0, which makes the result "".
        int lineGroups = ((len + 57) - 1) / 57;
        // Encoded characters before separators: every started group of 3 bytes gives 4 characters,
        // so 5 bytes give 8.
        int fullChars = ((len + 2) / 3) * 4;
        int outSize = fullChars + (lineSeparator.length() * lineGroups);
        StringBuilder out = new StringBuilder(outSize);
        int inpPos = 0;
        // Despite its name, padding holds the length of the current run (at most 57), and the loop
        // steps i forward by that amount.
        for (int i = 0; i < len; i += padding) {
            padding = Math.min(len - i, 57);
            out.append(encodeChunk(src, inpPos + 0, padding));
            inpPos += 57;
            out.append(lineSeparator);
        }
        return out.toString();
    }

    private static char[] encodeChunk(byte[] src, int inpIdx, int limit) {
        // Characters that carry real data; the later slots of the last group become '='. For limit
        // 5, inpChars = 7 and outChars = 8, so one '=' is added. For limit 4, inpChars = 6, so two
        // are added.
        int inpChars = ((limit * 4) + 2) / 3;
        int outChars = ((limit + 2) / 3) * 4;
        char[] out = new char[outChars];
        int end = limit + inpIdx;
        int outIdx = 0;
        while (inpIdx < end) {
            int b0 = src[inpIdx++] & 0xff;
            // Bytes missing at the end of the run count as zero, so the last group can still be
            // split into four 6-bit values.
            int b1 = inpIdx < end ? src[inpIdx++] & 0xff : 0;
            int b2 = inpIdx < end ? src[inpIdx++] & 0xff : 0;
            int o0 = b0 >>> 2;
            int o1 = ((b0 & 3) << 4) | (b1 >>> 4);
            int o2 = ((b1 & 0xf) << 2) | (b2 >>> 6);
            int o3 = b2 & 0x3f;
            out[outIdx++] = ENCODE_TABLE[o0];
            out[outIdx++] = ENCODE_TABLE[o1];
            // Slots at or beyond inpChars get '=' instead of the zero-filled value.
            out[outIdx] = outIdx < inpChars ? ENCODE_TABLE[o2] : '=';
            outIdx++;
            out[outIdx] = outIdx < inpChars ? ENCODE_TABLE[o3] : '=';
            outIdx++;
        }
        return out;
    }

    public static byte[] decode(String s) {
        char[] buf = new char[s.length()];
        int pIx = 0;
        for (int sIx = 0; sIx < s.length(); sIx++) {
            char c = s.charAt(sIx);
            // Spaces, tabs, CR and LF are skipped, so line-wrapped output from encode decodes
            // directly.
            if (c != ' ' && c != '\r' && c != '\n' && c != '\t') {
                buf[pIx] = c;
                pIx++;
            }
        }
        // The length check uses the count with padding, so '=' must still be present; "QUI" is
        // rejected and "QUI=" is accepted.
        if (pIx % 4 != 0) {
            throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
        }
        // Stripping trailing '=' leaves only data characters; "QUI=" becomes 3 characters, so oLen
        // = 3*3/4 = 2 bytes.
        while (pIx > 0 && buf[pIx - 1] == '=') {
            pIx--;
        }
        int oLen = (pIx * 3) / 4;
        byte[] out = new byte[oLen];
        int sIx = 0;
        int oIx = 0;
        while (sIx < pIx) {
            char i0 = buf[sIx++];
            char i1 = buf[sIx++];
            // A short final group is filled with 'A', which stands for zero, and the oIx < oLen
            // checks below drop the bytes it would produce.
            char i2 = sIx < pIx ? buf[sIx++] : 'A';
            char i3 = sIx < pIx ? buf[sIx++] : 'A';
            // Characters above 127 are rejected before indexing, because DECODE_TABLE only has 128
            // entries.
            if (i0 > 127 || i1 > 127 || i2 > 127 || i3 > 127) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }
            byte b0 = DECODE_TABLE[i0];
            byte b1 = DECODE_TABLE[i1];
            byte b2 = DECODE_TABLE[i2];
            byte b3 = DECODE_TABLE[i3];
            // Any character outside the alphabet, including an '=' that is not at the end, maps to
            // -1 and is rejected here.
            if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }
            int o1 = ((b1 & 0xf) << 4) | (b2 >>> 2);
            int o2 = ((b2 & 3) << 6) | b3;
            out[oIx++] = (byte) ((b0 << 2) | (b1 >>> 4));
            // Only writes bytes that fit in oLen, so a final group of 2 or 3 characters gives 1 or
            // 2 bytes.
            if (oIx < oLen) {
                out[oIx++] = (byte) o1;
            }
            if (oIx < oLen) {
                out[oIx++] = (byte) o2;
            }
        }
        return out;
    }
}
