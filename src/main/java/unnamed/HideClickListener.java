/*
 * Hides the license screen's promotional text when clicked; the view is a static field on
 * LicenseFragment, reached here through the instance.
 */
package unnamed;

import android.view.View;

final class HideClickListener implements View.OnClickListener
{
	final LicenseFragment fragment;
	
	private HideClickListener(LicenseFragment fragment)
	{
		this.fragment = fragment;
	}

	HideClickListener(LicenseFragment fragment, byte b)
	{
		this(fragment);
	}
	
    @Override
    public final void onClick(View v)
    {
        this.fragment.promoText.setVisibility(View.GONE);
    }
}
