/*
 * Opens a dialog for the diary row that was tapped. It records the tapped entry as the activity's
 * selectedMessage, which the dialog callbacks later act on. It builds the message text from
 * itemType and picks the dialog and callback by the same type: type 1 goes to SetNonSpamConfirm,
 * type 2 to RestoreCallConfirm, types 3 and 4 to RemoveLogConfirm. Any other type shows no dialog.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.AdapterView;

import com.braverex.antispam.SpamDiaryActivity;

public final class SpamItemClickListener implements AdapterView.OnItemClickListener {
    final SpamDiaryActivity activity;

    SpamItemClickListener(SpamDiaryActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates, so both constructors yield
     * the same listener.
     */
    public SpamItemClickListener(SpamDiaryActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // This must be set before any dialog opens, since each callback reads selectedMessage
            // when the user answers.
            activity.selectedMessage = SpamDiaryActivity.getAdapter(activity).getItem(position);
            String content = "";
            if (activity.selectedMessage.itemType == 1) {
                content = activity.getString(R.string.notify_set_non_spam);
            } else if (activity.selectedMessage.itemType == 2) {
                // Types 2 and 4 produce identical text. The address and time are wrapped in <b>
                // tags, so the string carries HTML bold markup.
                content = activity.getString(R.string.block_call_from) + "<b>" + activity.selectedMessage.address
                        + "</b>"
                        + activity.getString(R.string.vao_luc) + "<b>"
                        + activity.selectedMessage.timeText + "</b>";
            } else if (activity.selectedMessage.itemType == 3) {
                content = activity.getString(R.string.block_sms_from) + "<b>"
                        + activity.selectedMessage.address + "</b>"
                        + activity.getString(R.string.vao_luc) + "<b>"
                        + activity.selectedMessage.timeText + "</b>";
            } else if (activity.selectedMessage.itemType == 4) {
                content = activity.getString(R.string.block_call_from) + "<b>"
                        + activity.selectedMessage.address + "</b>"
                        + activity.getString(R.string.vao_luc) + "<b>"
                        + activity.selectedMessage.timeText + "</b>";
            }

            if (activity.selectedMessage.itemType == 1) {
                BmsUtils.showOptionDialog(activity, content, activity.getString(R.string.recovery),
                        activity.getString(R.string.delete),
                        new SetNonSpamConfirm(this));
            } else if (activity.selectedMessage.itemType == 2) {
                BmsUtils.showOptionDialog(activity, content, activity.getString(R.string.recovery),
                        activity.getString(R.string.delete), new RestoreCallConfirm(this));
            } else if (activity.selectedMessage.itemType == 3 || activity.selectedMessage.itemType == 4) {
                String title = activity.getString(R.string.removeFromLog);
                BmsUtils.showFourFieldDialog(activity,
                        title,
                        content,
                        activity.getString(R.string.ok),
                        activity.getString(R.string.spam_ignore),
                        new RemoveLogConfirm(this));
            }

        } catch (RuntimeException e) {
            // Runtime exceptions are printed and rethrown, so they still reach the caller; checked
            // exceptions are only printed.
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
