/*
 * Shared, ordered set of seven column names for scan-result rows, exposed as a constant array.
 */
package unnamed;

public interface ScanResultColumns {
    String[] columns = {"id", "name", "type", "malware_id", "data", "rule", "raw_data"};
}
