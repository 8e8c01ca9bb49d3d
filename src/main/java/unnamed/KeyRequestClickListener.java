/*
 * Opens the key request screen from the license fragment. When no phone number is stored it starts
 * the number-entry screen first, and it starts the key request screen in both cases, so that one
 * is launched last.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.setup.GetPhoneNumber;
import com.braverex.setup.KeyRequestActivity;

final class KeyRequestClickListener implements View.OnClickListener
{
	final LicenseFragment fragment;
	
	private KeyRequestClickListener(LicenseFragment fragment)
	{
		this.fragment = fragment;
	}

	KeyRequestClickListener(LicenseFragment fragment, byte b)
	{
		this(fragment);
	}

    @Override
    public final void onClick(View v) {
        LicenseFragment fragment = this.fragment;

        // An empty stored number is the test used here for a missing phone number.
        if (fragment.prefs.getString("HavePhoneNumber", "").length() == 0) {
            Intent getNumIntent = new Intent(fragment.getContext(), GetPhoneNumber.class);
            fragment.startActivity(getNumIntent);
        }

        Intent i = new Intent(fragment.getContext(), KeyRequestActivity.class);
        fragment.startActivity(i);
    }
}
