package unnamed;

/**
 * One detection of a scan as the virus diary keeps it (a detailtable row): name is the app label
 * or the file, pkgname the package or, for a file, the threat type prefix ("MB.PE."), vrtype the
 * result code (0 clean), extype 1 once removal is shown or done, md5short the file's MD5 prefix.
 */
public final class DetectionRecord {
    public int sid;
    public String name;
    public String pkgname;
    public int vrtype;
    public int extype;
    public String md5short;
    /** 1 while the detection is still on the device. */
    public int status;

    public DetectionRecord(String name, int vrtype, String pkgname, String md5short) {
        this.name = name;
        this.vrtype = vrtype;
        this.pkgname = pkgname;
        this.md5short = md5short;
    }

    public DetectionRecord(int sid, String name, String pkgname, int vrtype, int extype, String md5short) {
        this(name, vrtype, pkgname, md5short);
        this.sid = sid;
        this.extype = extype;
    }
}
