package unnamed;

import android.view.View;

import com.braverex.antispam.CallLogSmsActivity;

public final class BackClickListener5 implements View.OnClickListener {
    final CallLogSmsActivity activity;

    public BackClickListener5(CallLogSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
