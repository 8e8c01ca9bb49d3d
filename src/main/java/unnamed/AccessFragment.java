package unnamed;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.support.tooltip.accessibility.AccessActiveActivity;
import com.braverex.support.tooltip.notifylistener.NotifyActiveActivity;
import com.braverex.support.tooltip.usageaccess.UsageAccessActiveActivity;

/**
 * The access tab: whether the app holds accessibility, usage access and notification access, each
 * row opening the guide to its settings.
 */
public class AccessFragment extends Fragment implements View.OnClickListener {
	private TextView accessibility, usageAccess, notificationAccess;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_access, container, false);
		accessibility = (TextView) view.findViewById(R.id.tv_access_accessibility);
		usageAccess = (TextView) view.findViewById(R.id.tv_access_usage);
		notificationAccess = (TextView) view.findViewById(R.id.tv_access_notification);
		accessibility.setOnClickListener(this);
		usageAccess.setOnClickListener(this);
		notificationAccess.setOnClickListener(this);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		AppOpsManager appOps = (AppOpsManager) getActivity().getSystemService(android.content.Context.APP_OPS_SERVICE);
		boolean usage = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
				getActivity().getPackageName()) == AppOpsManager.MODE_ALLOWED;
		show(accessibility, R.string.permission_accessibility, BmsUtils.isAccessibilityServiceEnabled(getActivity()));
		show(usageAccess, R.string.permission_app_usage_access, usage);
		show(notificationAccess, R.string.permission_notification_listener, BmsUtils.isNotificationListenerEnabled(getActivity()));
	}

	private void show(TextView row, int name, boolean on) {
		row.setText(getString(name) + ": " + getString(on ? R.string.np_on : R.string.np_off));
	}

	@Override
	public void onClick(View view) {
		Class<?> guide = view == accessibility ? AccessActiveActivity.class
				: view == usageAccess ? UsageAccessActiveActivity.class : NotifyActiveActivity.class;
		startActivity(new Intent(getActivity(), guide));
	}
}
