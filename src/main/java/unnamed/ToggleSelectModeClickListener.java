/*
 * Switches the private contact screen between edit mode 1 and normal mode 0. It swaps the
 * add/edit/help bar for the restore/delete/cancel bar, then has the adapter rebind its rows under
 * the new mode.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.contact.ContactPrivateActivity;

public final class ToggleSelectModeClickListener implements View.OnClickListener
{
	final ContactPrivateActivity activity;

	public ToggleSelectModeClickListener(ContactPrivateActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// Only 0 counts as off; any other value, not just 1, switches back to 0.
		if (ContactPrivateActivity.getEditMode(activity) == 0)
		{
			ContactPrivateActivity.setEditMode(activity, 1);
			ContactPrivateActivity.getAddEditHelpLayout(activity).setVisibility(View.GONE);
			ContactPrivateActivity.getRestoreDeleteCancelLayout(activity).setVisibility(View.VISIBLE);
		}
		else
		{
			ContactPrivateActivity.setEditMode(activity, 0);
			ContactPrivateActivity.getAddEditHelpLayout(activity).setVisibility(View.VISIBLE);
			ContactPrivateActivity.getRestoreDeleteCancelLayout(activity).setVisibility(View.GONE);
		}
		ContactPrivateActivity.getContactAdapter(activity).notifyDataSetChanged();
	}
}
