package unnamed;

import android.view.View;

import com.braverex.privacy.PrivacyActivity;

/**
 * Closes the privacy list.
 */
public final class BackClickListener8 implements View.OnClickListener {
	final PrivacyActivity activity;

	public BackClickListener8(PrivacyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
