/*
 * When a pattern is finished, encodes its cells with PatternView.encodePattern and compares the
 * result with the pattern stored in AppPrefs. A match unlocks the given package. A mismatch clears
 * the drawn pattern and shows a shaking "pattern does not match" message.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.widget.TextView;

import com.braverex.safebox.applock.AppLockService;
import com.braverex.util.view.pattern.PatternView;

import java.util.List;

public final class PatternUnlockListener implements PatternListener {
    final AppLockService service;
    final String packageName;
    final PatternView patternView;
    final TextView messageView;

    public PatternUnlockListener(AppLockService service, String packageName, PatternView patternView, TextView messageView) {
        this.service = service;
        this.packageName = packageName;
        this.patternView = patternView;
        this.messageView = messageView;
    }

    @Override
    public final void onPatternComplete(List<PatternCell> cells) {
        if (AppPrefs.getInstance(service.getApplicationContext()).getPattern().equals(PatternView.encodePattern(cells))) {
            AppLockService.unlockPackage(service, this.packageName);
            // Returning here keeps a correct pattern from reaching the reset below.
            return;
        }

        patternView.resetPattern();
        messageView.setText(service.getString(R.string.pattern_not_math));
        messageView.startAnimation(BmsUtils.createShakeAnimation());
    }
}
