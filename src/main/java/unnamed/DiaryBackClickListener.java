package unnamed;

import android.view.View;

import com.braverex.antispam.PrivateDiaryActivity;

public final class DiaryBackClickListener implements View.OnClickListener {
    final PrivateDiaryActivity activity;

    public DiaryBackClickListener(PrivateDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
