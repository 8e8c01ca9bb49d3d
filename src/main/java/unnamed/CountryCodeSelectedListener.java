package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.braverex.setup.GetPhoneNumber;

public final class CountryCodeSelectedListener implements
		AdapterView.OnItemSelectedListener {
	final GetPhoneNumber activity;

	public CountryCodeSelectedListener(GetPhoneNumber getPhoneNumber) {
		this.activity = getPhoneNumber;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			final String countryCode = GetPhoneNumber.countryCodes[position];
			// Code 66 also sets the account location to 3, which the countdown timer later reads
			// to pick the background account check.
			if (countryCode.equals("66")) {
				activity.prefs.putInt("Account's Location", 3);
			}
			final String countryCodeString = "+" + countryCode;
			activity.countryCodeText.setText(countryCodeString);
			// The stored value keeps the leading plus, for example "+66".
			activity.prefs.putString("countrycode", countryCodeString);
			BmsUtils.appendBmsLog("CountryCode Select: " + countryCodeString);

		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
