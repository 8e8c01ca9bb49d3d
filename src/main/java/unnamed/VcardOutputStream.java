package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Where a VcardComposer writes its vCards; a write error is left in the composer's errorMessage.
 */
public final class VcardOutputStream {
    private final VcardComposer composer;
    private final OutputStream out;

    public VcardOutputStream(VcardComposer composer, OutputStream out) {
        this.composer = composer;
        this.out = out;
    }

    boolean write(String vcard) {
        try {
            out.write(vcard.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            composer.errorMessage = e.getMessage();
            return false;
        }
    }

    void close() {
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
