/*
 * Dials the detail activity's phone number when any list item is clicked; the position and row id
 * are ignored, so every row dials the same number.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.braverex.safebox.call.CallLogPrivateDetailActivity;

public final class CallItemClickListener implements AdapterView.OnItemClickListener {
	final CallLogPrivateDetailActivity activity;

	public CallItemClickListener(CallLogPrivateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		BmsUtils.dialNumber(activity, CallLogPrivateDetailActivity.getPhoneNumber(activity));
	}
}
