/*
 * Handles a tap on a connection row by fetching that row's record from the activity's adapter and,
 * unless its address equals the ip_connect string resource, starting a background location lookup
 * for that address.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.braverex.networkmoniter.Networkmoniter;

public final class ConnectionClickListener implements ExpandableListView.OnChildClickListener {

    final Networkmoniter activity;

    public ConnectionClickListener (Networkmoniter activity) { this.activity = activity; }

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		ConnectionRecord entry = new ConnectionRecord();
		entry = Networkmoniter.getAdapter(activity).getConnection(groupPosition, childPosition);
		
		if(!entry.ipAddress.equals(activity.getString(StringResources.ip_connect))){
			new IpLookupTask(entry.ipAddress, activity).execute();
		}

		// Returning false leaves the click unconsumed, so the list's own child-click handling
		// still runs.
		return false;
	}
}
