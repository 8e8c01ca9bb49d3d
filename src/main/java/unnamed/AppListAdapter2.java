package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;

import java.util.ArrayList;

/**
 * Privacy list rows: the app's icon, its label and the version (or traffic) line.
 */
public final class AppListAdapter2 extends ArrayAdapter<AppItem2> {
	final Activity activity;
	private final int resource;

	public AppListAdapter2(Activity activity, Context context, int resource, ArrayList<AppItem2> items) {
		super(context, resource, items);
		this.activity = activity;
		this.resource = resource;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = activity.getLayoutInflater().inflate(resource, parent, false);
		}
		AppItem2 item = getItem(position);
		((ImageView) row.findViewById(R.id.iv_row_main_bms_icon)).setImageDrawable(item.icon);
		((TextView) row.findViewById(R.id.tv_row_main_bms_title)).setText(item.label);
		((TextView) row.findViewById(R.id.tv_row_main_bms_content)).setText(item.version);
		return row;
	}
}
