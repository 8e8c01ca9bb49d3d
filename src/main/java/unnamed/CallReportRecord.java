package unnamed;

/** A row of ReportDao's report_2 table: a count kept per type, detail and day. */
final class CallReportRecord {
    /** The safe box's login attempts. */
    static final int TYPE_LOGIN = 1, DETAIL_LOGIN = 1;
    int id;
    long timestamp;
    int detail;
    int type;
    int count;

    CallReportRecord(long timestamp) {
        this(0, timestamp, DETAIL_LOGIN, TYPE_LOGIN, 1);
    }

    CallReportRecord(int id, long timestamp, int detail, int type, int count) {
        this.id = id;
        this.timestamp = timestamp;
        this.detail = detail;
        this.type = type;
        this.count = count;
    }
}
