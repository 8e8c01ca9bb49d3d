/*
 * Click handler that closes the monitor screen by finishing the activity it was built with.
 */
package unnamed;

import android.view.View;

import com.braverex.networkmoniter.Networkmoniter;

public final class CloseClickListener10 implements View.OnClickListener {

    final Networkmoniter activity;

    public CloseClickListener10 (Networkmoniter activity) { this.activity = activity; }

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
