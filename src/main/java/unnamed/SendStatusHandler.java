package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.braverex.safebox.message.BkavMessageActivity;

/**
 * Updates the sendStatus of the message at session_id in the shared list, then refreshes the
 * adapter. A missing bundle or a negative index is ignored, and any exception, such as a stale
 * index, is swallowed.
 */
public final class SendStatusHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        try {
            int sendStatus = msg.arg1;

            Bundle bundle = msg.getData();
            if (bundle == null) return;

            long rowId = bundle.getLong("row_id");
            int sessionIndex = bundle.getInt("session_id");
            if (BkavMessageActivity.getMessages() != null && sessionIndex >= 0) {
                ((MessageRecord) BkavMessageActivity.getMessages().get(sessionIndex)).sendStatus = sendStatus;
            }

            if (BkavMessageActivity.getMessageAdapter() != null) {
                BkavMessageActivity.getMessageAdapter().notifyDataSetChanged();
            }
        }
        catch (Exception ex) {
        }
    }
}
