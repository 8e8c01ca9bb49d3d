/*
 * When clicked, opens the message screen for the detail activity's phone number. It looks up the
 * conversation thread id for that number, passes the id and number as the thread_id and number
 * extras, marks that thread read, then starts the activity from the detail activity's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.safebox.call.CallLogPrivateDetailActivity;
import com.braverex.safebox.message.BkavMessageActivity;

public final class OpenMessageClickListener implements View.OnClickListener {
	final CallLogPrivateDetailActivity activity;

	public OpenMessageClickListener(CallLogPrivateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				CallLogPrivateDetailActivity.getContext(activity),
				BkavMessageActivity.class);

		int thread_id = CallLogPrivateDetailActivity.getDataManager(activity).getThreadIdForAddress(
						CallLogPrivateDetailActivity.getPhoneNumber(activity));
		intent.putExtra("thread_id",
				thread_id);
		intent.putExtra("number",
				CallLogPrivateDetailActivity.getPhoneNumber(activity));
		// FLAG_ACTIVITY_NEW_TASK lets startActivity be called from a context that is not an
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		CallLogPrivateDetailActivity.getDataManager(activity).markThreadRead(thread_id);
		CallLogPrivateDetailActivity.getContext(activity).startActivity(intent);
	}
}
