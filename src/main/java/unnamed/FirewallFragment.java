package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.braverex.firewall.BVPNService;
import com.braverex.mobile.bms.batman.R;

/**
 * The firewall tab: a switch that starts the VPN service ("cmd" 1) or stops it (0), and the
 * status line the service reports back.
 */
public class FirewallFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
	private static FirewallFragment shown;
	private Switch vpnSwitch;
	private TextView statusView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_firewall, container, false);
		vpnSwitch = (Switch) view.findViewById(R.id.switchVPN);
		statusView = (TextView) view.findViewById(R.id.textStatusVPN);
		showStatus(BVPNService.tunnelDescriptor != null);
		vpnSwitch.setOnCheckedChangeListener(this);
		shown = this;
		return view;
	}

	@Override
	public void onDestroyView() {
		if (shown == this) {
			shown = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		if (!checked) {
			sendCommand(0);
			return;
		}
		// The user allows the app's VPN once; until then the system's consent screen comes first.
		Intent consent = VpnService.prepare(getActivity());
		if (consent != null) {
			startActivityForResult(consent, 1);
		} else {
			onActivityResult(1, Activity.RESULT_OK, null);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			sendCommand(1);
		} else {
			showStatus(false);
		}
	}

	private void sendCommand(int cmd) {
		getActivity().startService(new Intent(getActivity(), BVPNService.class).putExtra("cmd", cmd));
	}

	private void showStatus(boolean on) {
		vpnSwitch.setOnCheckedChangeListener(null);
		vpnSwitch.setChecked(on);
		vpnSwitch.setOnCheckedChangeListener(this);
		statusView.setText(on ? R.string.status_firewall_on : R.string.status_firewall_off);
	}

	/** The service's report: the tunnel is up (true) or down (false). */
	public static void updateStatus(Context context, Boolean on) {
		if (shown != null && shown.getActivity() != null) {
			shown.showStatus(on);
		}
	}
}
