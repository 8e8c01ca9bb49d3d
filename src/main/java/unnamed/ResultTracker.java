package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps weak references to tracked results and tasks so they can be failed together.
 */
public final class ResultTracker
{
	/**
	 * Keys are weakly held, so an entry disappears once nothing else references it; the Boolean
	 * marks whether it fails on a selective notify.
	 */
	final Map<TrackedResult<?>, Boolean> apiClients = Collections.synchronizedMap(new WeakHashMap());

	final Map<TrackedTask<?>, Boolean> resultClients = Collections.synchronizedMap(new WeakHashMap());

	/**
	 * Fails every tracked entry when {@code failAll} is set, otherwise only the entries flagged with {@code true}.
	 */
	final void notifyListeners(boolean failAll, Status status)
	{
		final HashMap<TrackedResult<?>, Boolean> resultsCopy;
		final HashMap<TrackedTask<?>, Boolean> tasksCopy;
		// Snapshot under the map's own lock, since iterating a synchronized map needs it and
		// callbacks below may modify the maps.
		synchronized (apiClients)
		{
			resultsCopy = new HashMap(apiClients);
		}
		synchronized (resultClients)
		{
			tasksCopy = new HashMap(resultClients);
		}
		// Results are failed before tasks; both loops work on the copies, so entries added
		// meanwhile are not touched.
		for (final Map.Entry<TrackedResult<?>, Boolean> resultEntry : resultsCopy.entrySet()) {
			if ((failAll) || (resultEntry.getValue().booleanValue()))
				((TrackedResult) resultEntry.getKey()).forceFailure();
		}
		for (final Map.Entry<TrackedTask<?>, Boolean> taskEntry : tasksCopy.entrySet())
			if ((failAll) || (taskEntry.getValue().booleanValue()))
				((TrackedTask) taskEntry.getKey()).setFailure(new StatusException(status));
	}
}
