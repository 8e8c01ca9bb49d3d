package unnamed;

import android.view.View;

import com.braverex.antivirus.AutoWarningActivity;

public final class CloseClickListener7 implements View.OnClickListener {

	final AutoWarningActivity activity;

	public CloseClickListener7(AutoWarningActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
