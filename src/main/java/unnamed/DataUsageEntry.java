package unnamed;

/**
 * One row of the data usage table: an app's traffic baseline, its mobile and Wi-Fi counters and
 * the alert level it reached.
 */
public final class DataUsageEntry {
	public int uid;
	public long prevTx;
	public long prevRx;
	public long now3GTx;
	public long now3GRx;
	public long nowWifiTx;
	public long nowWifiRx;
	public String packageName;
	public int level;

	public DataUsageEntry(int uid, long prevTx, long prevRx, long now3GTx, long now3GRx, long nowWifiTx, long nowWifiRx, String packageName, int level) {
		this.uid = uid;
		this.prevTx = prevTx;
		this.prevRx = prevRx;
		this.now3GTx = now3GTx;
		this.now3GRx = now3GRx;
		this.nowWifiTx = nowWifiTx;
		this.nowWifiRx = nowWifiRx;
		this.packageName = packageName;
		this.level = level;
	}
}
