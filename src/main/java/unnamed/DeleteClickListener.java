/*
 * When clicked, sets BmsUtils' pending count to 1 and then closes the detail activity, in that
 * order.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.call.CallLogPrivateDetailActivity;

public final class DeleteClickListener implements View.OnClickListener {
	final CallLogPrivateDetailActivity activity;

	public DeleteClickListener(CallLogPrivateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BmsUtils.setPendingCount(1);
		CallLogPrivateDetailActivity.closeActivity(activity);
	}
}
