package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * The addresses untrusted apps reached (the connection monitor's table), which the firewall's
 * guest mode routes into its tunnel.
 */
public final class BlacklistDatabase {
	private final RuleStore store;

	public BlacklistDatabase(Context context) {
		store = RuleStore.getInstance(context);
	}

	public final ArrayList<String> getBlacklistIps() {
		ArrayList<String> ips = new ArrayList<String>();
		Cursor cursor = store.getReadableDatabase().rawQuery("SELECT DISTINCT ip FROM 'iptable'", null);
		try {
			while (cursor.moveToNext()) {
				ips.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
		}
		return ips;
	}
}
