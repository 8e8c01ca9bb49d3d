/*
 * Handler bound to the thread that creates it, reacting to messages by their arg1 value. An arg1
 * of 1991 builds and shows a non-cancelable dialog stored in ContactPrivateActivity.dialog; its OK
 * button runs RestoreClickListener and its cancel button only closes it. Any other value refreshes
 * the screen: the buttons are disabled, either the empty description or the list is shown, and the
 * bottom bar is matched to the edit mode. An arg1 of 1993 also clears the loaded contacts and
 * starts a fresh ContactLoadTask.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.safebox.contact.ContactPrivateActivity;

public final class PrivateContactHandler extends Handler
{
	final ContactPrivateActivity activity;

	public PrivateContactHandler(ContactPrivateActivity owner)
	{
		this.activity = owner;
	}

	@Override
	public final void handleMessage(Message message)
	{
		if (message.arg1 == 1991)
		{
			View dialogLayout = View.inflate(ContactPrivateActivity.getAppContext(), LayoutIds.dialog_info, null);
			TextView titleView = (TextView) dialogLayout.findViewById(R.id.dialog_info_title);
			TextView messageView = (TextView) dialogLayout.findViewById(R.id.dialog_info_message);
			Button okButton = (Button) dialogLayout.findViewById(R.id.dialog_info_btnok);
			Button cancelButton = (Button) dialogLayout.findViewById(R.id.dialog_info_btn_cancle);
			
			titleView.setText(ContactPrivateActivity.getStringResources().getString(R.string.contact_dialog_contact_added));
			messageView.setText(ContactPrivateActivity.getStringResources().getString(R.string.contact_dialog_contact_added_delete));
			
			// The dialog goes into the static field because RestoreClickListener and
			// CancelClickListener close it through that field, not through a reference of their
			// own.
			ContactPrivateActivity.dialog = new Dialog(ContactPrivateActivity.getAppContext());
			ContactPrivateActivity.dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
			ContactPrivateActivity.dialog.setContentView(dialogLayout);
			
			Resources resources = this.activity.getResources();
			DisplayMetrics metrics = resources.getDisplayMetrics();
			int screenWidth = metrics.widthPixels;
			ContactPrivateActivity.dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
			// Width is 13/14 of the screen: a 720 px screen gives 9360 / 14 = 668 px.
			ContactPrivateActivity.dialog.getWindow().setLayout(13 * screenWidth / 14, LayoutParams.WRAP_CONTENT);
			ContactPrivateActivity.dialog.setCancelable(false);
			ContactPrivateActivity.dialog.show();
			
			okButton.setOnClickListener(new RestoreClickListener(this));
			cancelButton.setOnClickListener(new CancelClickListener(this));
		}
		else
		{
			// Each refresh leaves the restore and delete buttons disabled and the restore label at
			// its default text.
			ContactPrivateActivity.getRestoreButton(this.activity).setEnabled(false);
			ContactPrivateActivity.getDeleteButton(this.activity).setEnabled(false);
			Resources resources = this.activity.getResources();
			String restoreText = resources.getString(R.string.button_restore);
			ContactPrivateActivity.getRestoreButton(this.activity).setText(restoreText);
			
			// With no contacts, the description replaces the list. Edit mode 1 is dropped to 0 and
			// its bar hidden, since there is nothing to select.
			if (ContactPrivateActivity.getContactAdapter(this.activity).isEmpty())
			{
				ContactPrivateActivity.getDescriptionLayout(this.activity).setVisibility(View.VISIBLE);
				ContactPrivateActivity.getContactList(this.activity).setVisibility(View.GONE);
				if (ContactPrivateActivity.getEditMode(this.activity) == 1)
				{
					ContactPrivateActivity.setEditMode(this.activity, 0);
					ContactPrivateActivity.getRestoreDeleteCancelLayout(this.activity).setVisibility(View.GONE);
				}
				ContactPrivateActivity.getAddEditHelpLayout(this.activity).setVisibility(View.VISIBLE);
			}
			else
			{
				// With contacts present, the bottom bar follows the edit mode: mode 1 shows the
				// restore/delete/cancel bar, and any other value shows the add/edit/help bar.
				if (ContactPrivateActivity.getEditMode(this.activity) == 1)
				{
					ContactPrivateActivity.getRestoreDeleteCancelLayout(this.activity).setVisibility(View.VISIBLE);
					ContactPrivateActivity.getAddEditHelpLayout(this.activity).setVisibility(View.GONE);
				}
				else
				{
					ContactPrivateActivity.getRestoreDeleteCancelLayout(this.activity).setVisibility(View.GONE);
					ContactPrivateActivity.getAddEditHelpLayout(this.activity).setVisibility(View.VISIBLE);
				}
				ContactPrivateActivity.getDescriptionLayout(this.activity).setVisibility(View.GONE);
				ContactPrivateActivity.getContactList(this.activity).setVisibility(View.VISIBLE);
			}
			ContactPrivateActivity.getContactAdapter(this.activity).notifyDataSetChanged();
		}
		// This check is separate from the if/else above, so 1993 first runs the refresh branch and
		// then reloads.
		if (message.arg1 == 1993)
		{
			ContactPrivateActivity.getContacts(this.activity).clear();
			// Offset and count are reset together with the cleared list before the new load task
			// is created.
			ContactPrivateActivity.setRowOffset(this.activity, 0);
			ContactPrivateActivity.setRowCount(this.activity, 0);
			ContactPrivateActivity.setLoadTask(this.activity, new ContactLoadTask(this.activity, this.activity, (byte) 0));
			ContactLoadTask loadTask = ContactPrivateActivity.getLoadTask(this.activity);
			Long[] params = new Long[3];
			params[1] = null;
			params[2] = null;
			loadTask.execute(params);
		}
	}
}
