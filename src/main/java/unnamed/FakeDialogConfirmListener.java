/*
 * OK button of the lock-mode dialog: it counts the showing, turns the dialog off when the checkbox
 * is ticked, sets the app's lock mode to 1 and gives the row the same background that
 * AppLockToggleListener uses when it sets mode 1 directly.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckedTextView;

import com.braverex.safebox.applock.AppLockerActivity;

final class FakeDialogConfirmListener implements View.OnClickListener {
    final AppLockToggleListener parent;
    final CheckedTextView checkBox;
    final AppInfo3 entry;
    final Dialog dialog;

    FakeDialogConfirmListener(AppLockToggleListener parent, CheckedTextView checkBox,
                              AppInfo3 entry, Dialog dialog) {
        this.parent = parent;
        this.checkBox = checkBox;
        this.entry = entry;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        parent.adapter.activity.prefs.putInt("show_fake_dialog_count",
                parent.adapter.activity.prefs.getInt("show_fake_dialog_count", 0) + 1);
        // A ticked box sets show_fake_dialog to false, and AppLockToggleListener checks that flag
        // before the counter, so later taps skip the dialog even while the count is below 3.
        if (checkBox.isChecked()) {
            parent.adapter.activity.prefs.putBoolean("show_fake_dialog", false);
        }
        AppLockerActivity.getDb(parent.adapter.activity);
        AppLockerActivity.getContext(parent.adapter.activity);
        LockAppDatabaseHelper.updateApp(entry, 1);
        parent.rowHolder.summaryView.setBackgroundResource(DrawableIds.bg_button_normal_2018);
        dialog.dismiss();
    }
}
