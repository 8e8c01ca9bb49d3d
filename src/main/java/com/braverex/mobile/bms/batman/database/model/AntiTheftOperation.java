package com.braverex.mobile.bms.batman.database.model;

/**
 * One anti-theft command: where it came from (channel, source), what to do (type), how many tries
 * are left (countdown), where it stands (status) and the report of its result.
 */
public class AntiTheftOperation {
    private long id;
    private int channel;
    private String source;
    private int type;
    private int countdown;
    private int status;
    private String report;
    private long arrivalDate;
    private long performedDate;
    private long reportedDate;

    public AntiTheftOperation() {
    }

    public AntiTheftOperation(AntiTheftOperation other) {
        id = other.id;
        channel = other.channel;
        source = other.source;
        type = other.type;
        countdown = other.countdown;
        status = other.status;
        report = other.report;
        arrivalDate = other.arrivalDate;
        performedDate = other.performedDate;
        reportedDate = other.reportedDate;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getCountdown() { return countdown; }
    public void setCountdown(int countdown) { this.countdown = countdown; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getReport() { return report; }
    public void setReport(String report) { this.report = report; }
    public long getArrivalDate() { return arrivalDate; }
    public void setArrivalDate(long arrivalDate) { this.arrivalDate = arrivalDate; }
    public long getPerformedDate() { return performedDate; }
    public void setPerformedDate(long performedDate) { this.performedDate = performedDate; }
    public long getReportedDate() { return reportedDate; }
    public void setReportedDate(long reportedDate) { this.reportedDate = reportedDate; }

    @Override
    public String toString() {
        return "[id:" + id + ", channel:" + channel + ", source:" + source + ", type:" + type
                + ", countdown:" + countdown + ", status:" + status + ", report:" + report + "]";
    }
}
