/*
 * Group-collapse handler for the app list; it keeps the activity reference but does nothing when a
 * group closes.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.braverex.networkmoniter.Networkmoniter;

public final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

    final Networkmoniter activity;

    public GroupCollapseListener (Networkmoniter activity) { this.activity = activity; }

	@Override
	public final void onGroupCollapse(int groupPosition) {
	}
}
