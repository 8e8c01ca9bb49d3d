/*
 * Opens MonthlyLicenseRecommendActivity from the fragment's host activity when clicked; the intent
 * is built from getActivity(), so the fragment has to be attached when the click arrives.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.license.MonthlyLicenseRecommendActivity;

final class MonthlyRecommendClickListener implements View.OnClickListener
{
	final LicenseFragment fragment;
	
	private MonthlyRecommendClickListener(LicenseFragment fragment)
	{
		this.fragment = fragment;
	}

	MonthlyRecommendClickListener(LicenseFragment fragment, byte b)
	{
		this(fragment);
	}
	
    @Override
    public final void onClick(View view)
    {
    	Intent recommendActivity = new Intent(fragment.getActivity(), MonthlyLicenseRecommendActivity.class);
    	fragment.startActivity(recommendActivity);
    }
}
