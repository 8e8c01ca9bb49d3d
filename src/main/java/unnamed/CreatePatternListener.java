package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;

import com.braverex.util.setting.CreateLockPatternActivity;
import com.braverex.util.view.pattern.PatternView;

import java.util.List;

/**
 * Takes a pattern of at least four dots, asks for it again, and stores it as the app-lock pattern
 * (lock type "Pattern") once both match.
 */
public final class CreatePatternListener implements PatternListener {
    final CreateLockPatternActivity activity;

    public CreatePatternListener(CreateLockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPatternComplete(List<PatternCell> cells) {
        activity.patternView.resetPattern();
        if (cells.size() < 4) {
            activity.noteView.setText(activity.getString(R.string.pl_pattern_too_short));
            return;
        }
        String drawn = PatternView.encodePattern(cells);
        if (!activity.confirming) {
            activity.pattern = drawn;
            activity.confirming = true;
            activity.noteView.setText(activity.getString(R.string.confirm_pattern));
        } else if (drawn.equals(activity.pattern)) {
            AppPrefs prefs = AppPrefs.getInstance(activity);
            prefs.putString("app_lock_pattern", drawn);
            prefs.putString(activity.getString(R.string.key_preference_lock_type), "Pattern");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.confirming = false;
            activity.noteView.setText(activity.getString(R.string.pattern_not_math));
        }
    }
}
