/*
 * Group-expand handler for the app list; it keeps the activity reference but does nothing when a
 * group opens.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.braverex.networkmoniter.Networkmoniter;

public final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final Networkmoniter activity;

    public GroupExpandListener (Networkmoniter activity) { this.activity = activity; }

	@Override
	public final void onGroupExpand(int groupPosition) {
	}
}
