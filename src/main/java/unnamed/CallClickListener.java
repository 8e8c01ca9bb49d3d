/*
 * Dials the phone number held by the detail activity whenever the attached view is clicked,
 * handing both to BmsUtils.dialNumber.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.call.CallLogPrivateDetailActivity;

public final class CallClickListener implements View.OnClickListener {
	final CallLogPrivateDetailActivity activity;

	public CallClickListener(CallLogPrivateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BmsUtils.dialNumber(activity, CallLogPrivateDetailActivity.getPhoneNumber(activity));
	}
}
