package unnamed;

/**
 * Parser for vCard 3.0 files.
 */
public final class VCardParserV30 extends VCardParser {
    public VCardParserV30() {
        super(null);
    }

    @Override
    String version() {
        return "3.0";
    }
}
