/*
 * Holds a context for notification work; only the context is set, and the other fields start null.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationState {
	Context context;
	AppPrefs helper;
	DataUsageEntry entry;

	NotificationManager notificationManager;
	public NotificationState(Context c){
		context = c;
	}
}
