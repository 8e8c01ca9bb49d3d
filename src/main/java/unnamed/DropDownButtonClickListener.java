package unnamed;

import android.os.Build;
import android.view.View;

import com.braverex.setup.GetPhoneNumber;

/**
 * Opens the country code spinner sized to the visible input field.
 */
public final class DropDownButtonClickListener implements View.OnClickListener {
	final GetPhoneNumber activity;

	public DropDownButtonClickListener(GetPhoneNumber getPhoneNumber) {
		this.activity = getPhoneNumber;
	}

	@Override
	public final void onClick(View v) {
		// The drop-down width setter needs API 16, so older devices keep the default width.
		if (Build.VERSION.SDK_INT >= 16) {
			GetPhoneNumber.getCountryCodeDropDown(activity)
					.setDropDownWidth(activity.countryCodeInput.getWidth() - 2);
		}
		GetPhoneNumber.getCountryCodeDropDown(activity).performClick();
	}
}
