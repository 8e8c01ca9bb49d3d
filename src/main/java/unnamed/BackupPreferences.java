/*
 * Lazily created, process-wide preferences store built on BasePreferences, plus a helper that
 * records the outcome of a weekly backup and keeps a running count of failures.
 */
package unnamed;

import android.content.Context;

public final class BackupPreferences extends BasePreferences {

	private BackupPreferences(Context context) {
		super(context);
	}

	private static BackupPreferences instance;

	/**
	 * Creates the instance only if none exists, so the Context from the first call is the one
	 * every later caller shares.
	 */
	private static synchronized void createInstance(Context context) {
		if (instance == null) {
			instance = new BackupPreferences(context);
		}
	}

	public static synchronized BackupPreferences getInstance(Context context) {
		if (instance == null) {
			createInstance(context);
		}
		return instance;
	}

	/**
	 * Stores the result of a weekly backup and counts failed runs.
	 */
	public final void recordWeeklyResult(boolean success) {
		putBoolean("weekly_backup_is_sucesss", success);
		if (!success) {
			// Example: a stored count of 2 becomes 3 after a failed run, and a missing count reads
			// as 0 and becomes 1; successful runs leave the count unchanged.
			int countDent = getInt(
					"weekly_backup_count_fail", 0);
			putInt("weekly_backup_count_fail", countDent + 1);
		}
	}
	
	

}
