package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.mobile.bms.batman.R;
import com.braverex.networkmoniter.Networkmoniter;
import com.braverex.privacy.PrivacyActivity;

/**
 * The privacy tab: the scan button, the app counts per permission group, apps on the Internet,
 * apps using mobile data and the system risks. Each count opens the list behind it.
 */
public class PrivacyFragment extends Fragment implements View.OnClickListener {
	/** Counts of the last scan, shared by every instance; the limits cap the lists (0: no cap). */
	public static int trafficCount, blockedAppCount, callRiskAppCount, contactsAppCount, smsAppCount,
			phoneStateAppCount, locationAppCount, systemRiskCount, lastScannedCount;
	public static int locationLimit, phoneStateLimit, smsLimit, contactsLimit, callLimit;

	Button scanButton;
	TextView privacyCountView, privacyDetailCountView, securityWarningCountView;
	private TextView infoCountView, msgCountView, contactsCountView, accessInternetCountView, mobileDataCountView;
	private ProgressBar progressBar;
	AppPrefs settings;
	final Handler handler = new Handler();
	int scannedCount;
	boolean scanFinished;
	String systemRiskCountText, locationCountText, phoneStateCountText, smsCountText, contactsCountText,
			callRiskCountText, blockedAppCountText, trafficCountText;

	/** Shows the scan's progress, and its counts once it has ended. */
	final Runnable updateRunnable = new Runnable() {
		@Override
		public void run() {
			if (getActivity() == null) {
				return;
			}
			progressBar.setMax(Math.max(lastScannedCount, scannedCount));
			progressBar.setProgress(scannedCount);
			if (scanFinished) {
				privacyCountView.setText(locationCountText);
				infoCountView.setText(phoneStateCountText);
				msgCountView.setText(smsCountText);
				contactsCountView.setText(contactsCountText);
				privacyDetailCountView.setText(callRiskCountText);
				accessInternetCountView.setText(blockedAppCountText);
				mobileDataCountView.setText(trafficCountText);
				securityWarningCountView.setText(systemRiskCountText);
				scanButton.setText(getString(StringResources.scan_button));
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_privacy, container, false);
		settings = AppPrefs.getInstance(getActivity());
		scanButton = (Button) view.findViewById(R.id.button_privacy_scan);
		scanButton.setText(getString(StringResources.scan_button));
		scanButton.setOnClickListener(new ScanButtonListener(this, (byte) 0));
		progressBar = (ProgressBar) view.findViewById(R.id.progressbar_privacy_Horizontal);
		privacyCountView = (TextView) view.findViewById(R.id.privacy_tracknumber_textview);
		infoCountView = (TextView) view.findViewById(R.id.privacy_infonumber_textview);
		msgCountView = (TextView) view.findViewById(R.id.privacy_msgnumber_textview);
		contactsCountView = (TextView) view.findViewById(R.id.privacy_contactsnumber_textview);
		privacyDetailCountView = (TextView) view.findViewById(R.id.privacy_trackcallnumber_textview);
		accessInternetCountView = (TextView) view.findViewById(R.id.access_internet_number_textview);
		mobileDataCountView = (TextView) view.findViewById(R.id.mobile_data_number_textview);
		securityWarningCountView = (TextView) view.findViewById(R.id.security_warning_textview);
		view.findViewById(R.id.track_number_layout).setOnClickListener(new PrivacyWarningClickListener(this, (byte) 0));
		view.findViewById(R.id.trackcall_number_layout).setOnClickListener(new PrivacyClickListener(this, (byte) 0));
		view.findViewById(R.id.security_warning_layout).setOnClickListener(new SecurityWarningClickListener(this, (byte) 0));
		view.findViewById(R.id.info_number_layout).setOnClickListener(this);
		view.findViewById(R.id.msg_number_layout).setOnClickListener(this);
		view.findViewById(R.id.contacts_number_layout).setOnClickListener(this);
		view.findViewById(R.id.mobile_data_layout).setOnClickListener(this);
		view.findViewById(R.id.access_internet_layout).setOnClickListener(this);
		CheckBox safeWeb = (CheckBox) view.findViewById(R.id.safeWeb_checkbox);
		safeWeb.setChecked(settings.getBoolean("enablesafeweb", true));
		safeWeb.setOnCheckedChangeListener(new SafeWebToggleListener(this, (byte) 0));
		// The counts of the last scan, two digits each.
		privacyCountView.setText(twoDigits(locationAppCount));
		infoCountView.setText(twoDigits(phoneStateAppCount));
		msgCountView.setText(twoDigits(smsAppCount));
		contactsCountView.setText(twoDigits(contactsAppCount));
		privacyDetailCountView.setText(twoDigits(callRiskAppCount));
		accessInternetCountView.setText(twoDigits(blockedAppCount));
		mobileDataCountView.setText(twoDigits(trafficCount));
		securityWarningCountView.setText(twoDigits(systemRiskCount));
		return view;
	}

	private static String twoDigits(int count) {
		return count < 10 ? "0" + count : Integer.toString(count);
	}

	final void showMessage(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}

	/** The rows with no listener of their own: phone info, messages, contacts, mobile data, Internet. */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.access_internet_layout) {
			startActivity(new Intent(getActivity(), Networkmoniter.class));
			return;
		}
		TextView countView = id == R.id.info_number_layout ? infoCountView : id == R.id.msg_number_layout ? msgCountView
				: id == R.id.contacts_number_layout ? contactsCountView : mobileDataCountView;
		if (Integer.parseInt(countView.getText().toString()) == 0) {
			showMessage(getString(StringResources.no_app_in_group));
			return;
		}
		settings.putInt("type_show", id == R.id.info_number_layout ? 2 : id == R.id.msg_number_layout ? 3
				: id == R.id.contacts_number_layout ? 4 : 7);
		startActivity(new Intent(getActivity(), PrivacyActivity.class));
	}
}
