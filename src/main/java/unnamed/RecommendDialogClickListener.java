package unnamed;

import android.content.DialogInterface;

import com.braverex.license.MonthlyLicenseRecommendActivity;

/**
 * Dialog button listener that holds a MonthlyLicenseRecommendActivity; its onClick body is empty,
 * so a button using it triggers no action of its own.
 */
public final class RecommendDialogClickListener implements DialogInterface.OnClickListener 
{
	final MonthlyLicenseRecommendActivity activity;
	
	public RecommendDialogClickListener(MonthlyLicenseRecommendActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {}
}
