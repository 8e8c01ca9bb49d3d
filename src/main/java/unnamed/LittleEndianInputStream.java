package unnamed;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads the little-endian integers of a binary XML document. */
public class LittleEndianInputStream extends FilterInputStream {
    public LittleEndianInputStream(InputStream in) {
        super(in);
    }

    public final int readLittleEndianInt() throws IOException {
        int value = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int b = read();
            if (b < 0) {
                throw new EOFException();
            }
            value |= b << shift;
        }
        return value;
    }
}
