/*
 * Item-click listener for the message list that toggles selection of the tapped message while the
 * activity's menu mode is 1; in any other mode a tap does nothing.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import com.braverex.safebox.message.BkavMessageActivity;

public final class CheckToggleListener implements AdapterView.OnItemClickListener {
    final BkavMessageActivity activity;

    public CheckToggleListener(BkavMessageActivity a) {
        activity = a;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try
        {
            // tim tin nhan
            final MessageRecord message = (MessageRecord) BkavMessageActivity.getMessages().get(position);

            // The checkbox and the record's selected flag are flipped together, so the row view
            // and the shared list stay in step.
            if (BkavMessageActivity.getMenuMode(activity) == 1) {
                CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(R.id.message_chat_checkbox); // sms
                if (message.selected) {
                	 checkedTextView.setChecked(false);
                	 message.selected=false;                   
                } else {
                	checkedTextView.setChecked(true);
                	message.selected=true;
                }
            }
        }
        catch (Exception ex)
        {
            // An out-of-range position, or a row without the checkbox view, ends up here and is
            // only printed.
            ex.printStackTrace();
        }
    }
}
