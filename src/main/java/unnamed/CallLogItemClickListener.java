/*
 * Handles a tap on a call-log row in one of two ways, chosen by the activity's edit mode. In mode
 * 1 it toggles the record's isHidden flag and the row's checkbox, then scans the list so the
 * delete and restore buttons are enabled only while at least one record is flagged. In any other
 * mode it looks the number up with ContactDatabase and opens the detail activity with the number
 * and a display name.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.call.CallLogPrivateDetailActivity;

public final class CallLogItemClickListener implements AdapterView.OnItemClickListener {
	
	final CallLogPrivateActivity activity;

	public CallLogItemClickListener(CallLogPrivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int pos, long id) {

		// The tapped position indexes the activity's list directly, so it relies on the list order
		// matching the adapter's rows.
		CallLogRecord record = (CallLogRecord) CallLogPrivateActivity.getCallLogItems(activity).get(pos);
		if (CallLogPrivateActivity.getEditMode(activity) == 1) {
			CheckBox checkBox = (CheckBox) v.findViewById(R.id.cb_row_calllog_private_check_box);
			if (record.isHidden) {
				record.isHidden = false;
				checkBox.setChecked(false);
			} else {
				record.isHidden = true;
				checkBox.setChecked(true);
			}
			// The scan stops at the first flagged record; after unchecking the only flagged one it
			// finds none, so both buttons are disabled.
			boolean hasSelectedCalllog = false;
			for (int i = 0; i < CallLogPrivateActivity.getCallLogItems(activity).size(); i++) {
				CallLogRecord hiddenItem = (CallLogRecord) CallLogPrivateActivity.getCallLogItems(activity).get(i);
				if (hiddenItem.isHidden) {
					hasSelectedCalllog = true;
					break;
				}
			}
			if (hasSelectedCalllog) {
				CallLogPrivateActivity.getDeleteButton(activity).setEnabled(true);
				CallLogPrivateActivity.getRestoreButton(activity).setEnabled(true);
				CallLogPrivateActivity.getRestoreButton(activity).setText(activity.getResources().getString(R.string.button_restore));
			} else {
				CallLogPrivateActivity.getDeleteButton(activity).setEnabled(false);
				CallLogPrivateActivity.getRestoreButton(activity).setEnabled(false);
				CallLogPrivateActivity.getRestoreButton(activity).setText(activity.getResources().getString(R.string.button_restore));
			}
			// Returning here keeps a tap in edit mode from also opening the detail screen.
			return;
		}

		String phoneNumber = ((CallLogRecord) CallLogPrivateActivity.getCallLogItems(activity).get(pos)).name;
		CallLogPrivateActivity.getDataManager(activity);
		ContactRecord contact = ContactDatabase.findContact(CallLogPrivateActivity.getContext(activity), phoneNumber);
		Intent intent = new Intent(activity, CallLogPrivateDetailActivity.class);
		// With no matching contact the number itself is sent as extra_name, so the detail screen
		// always gets a name.
		if (contact != null) {
			intent.putExtra("extra_phone_number", phoneNumber);
			intent.putExtra("extra_name", contact.name);
		} else {
			intent.putExtra("extra_phone_number", phoneNumber);
			intent.putExtra("extra_name", phoneNumber);
		}
		activity.startActivity(intent);
	}
}
