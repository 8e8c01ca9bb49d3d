/*
 * Handles messages on the thread it was created on, either restarting the detail list load or only
 * refreshing the list adapter, depending on the message's arg1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.braverex.safebox.call.CallLogPrivateDetailActivity;

public final class CallLogDetailHandler extends Handler {
	final CallLogPrivateDetailActivity activity;

	public CallLogDetailHandler(CallLogPrivateDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 1995 requests a full reload of the detail list
		if (msg.arg1 == 1995) {
			// The count and offset go back to zero before a new task is made and run; an AsyncTask
			// instance can run only once, so a fresh one is needed each time. Any other arg1 only
			// redraws the current data.
			CallLogPrivateDetailActivity.setCallLogCount(activity, 0);
			CallLogPrivateDetailActivity.setLoadOffset(activity, 0);
			CallLogPrivateDetailActivity.setLoadTask(activity, new CallLogDetailLoadTask(activity));
			CallLogPrivateDetailActivity.getLoadTask(activity).execute(null, null, null);
		} else {
			CallLogPrivateDetailActivity.getAdapter(activity)
					.notifyDataSetChanged();
		}
	}
}
