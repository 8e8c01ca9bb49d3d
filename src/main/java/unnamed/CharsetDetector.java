package unnamed;

import java.util.List;

/**
 * Finds the charset a vCard file names in its CHARSET parameters; null when it names none.
 */
public final class CharsetDetector implements VCardListener {
    private String charset = null;

    public String getCharset() {
        return charset;
    }

    @Override
    public void onEntryStarted() {
    }

    @Override
    public void onProperty(String name, List<String> params, String value) {
        for (String param : params) {
            if (param.toUpperCase().startsWith("CHARSET=")) {
                charset = param.substring(8);
            }
        }
    }

    @Override
    public void onEntryEnded() {
    }
}
