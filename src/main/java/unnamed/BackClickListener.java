/*
 * Forwards every click on the attached view to the activity's back handling, so it acts like the
 * system back key.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.contact.ContactPrivateActivity;

public final class BackClickListener implements View.OnClickListener
{
	final ContactPrivateActivity activity;

	public BackClickListener(ContactPrivateActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.onBackPressed();
	}
}
