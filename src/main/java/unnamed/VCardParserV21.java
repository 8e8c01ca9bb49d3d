package unnamed;

/**
 * Parser for vCard 2.1 files; the detector, when given, sees every entry too.
 */
public final class VCardParserV21 extends VCardParser {
    public VCardParserV21(CharsetDetector detector) {
        super(detector);
    }

    @Override
    String version() {
        return "2.1";
    }
}
