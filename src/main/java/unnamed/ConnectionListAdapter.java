package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;

import java.util.ArrayList;

/**
 * Connection monitor list: one group per app (icon, name, traffic, a box that marks it for
 * uninstall) with its addresses as children.
 */
public final class ConnectionListAdapter extends BaseExpandableListAdapter {
	private final Context context;
	private final ArrayList<AppConnectionGroup> groups;

	public ConnectionListAdapter(Context context, ArrayList<AppConnectionGroup> groups) {
		this.context = context;
		this.groups = groups;
	}

	public final ConnectionRecord getConnection(int groupPosition, int childPosition) {
		return groups.get(groupPosition).connections.get(childPosition);
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).connections.size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return getConnection(groupPosition, childPosition);
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.group_item, parent, false);
		}
		final AppConnectionGroup group = groups.get(groupPosition);
		((ImageView) convertView.findViewById(R.id.icon)).setImageDrawable(group.icon);
		((TextView) convertView.findViewById(R.id.appname)).setText(group.appName);
		((TextView) convertView.findViewById(R.id.updown)).setText(group.processName);
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(group.checked);
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				group.checked = checked;
			}
		});
		return convertView;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.child_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_child_item_ip)).setText(getConnection(groupPosition, childPosition).ipAddress);
		return convertView;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
