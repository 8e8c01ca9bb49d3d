/*
 * Handles a tap on one row of the locked-app list by switching that app's lock mode between 1 and
 * 0 in the database and changing the row's summary background to match. When the mode is not 1, it
 * may first show a confirmation dialog built from two inflated layouts. That dialog's checkbox, OK
 * and Cancel buttons get listeners that hold this object, so they can reach the adapter, the
 * preferences and the row holder. Those listeners update the show_fake_dialog flag and the
 * show_fake_dialog_count counter that are read here, and the dialog is offered only while the flag
 * is true and the counter is below 3.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ScrollView;

import com.braverex.safebox.applock.AppLockerActivity;

final class AppLockToggleListener implements View.OnClickListener
{
    final LockedAppAdapter adapter;
    final RowViewHolder rowHolder;

    AppLockToggleListener(LockedAppAdapter adapter, RowViewHolder rowHolder) {
        this.adapter = adapter;
        this.rowHolder = rowHolder;
    }

    @Override
    public final void onClick(View v) {
        // The position stored in the row holder indexes the adapter's app list, and the cast
        // requires each item's info to be an AppInfo3.
        AppInfo3 appInfo = (AppInfo3) adapter.apps.get(rowHolder.position).info;
        AppLockerActivity.getDb(adapter.activity);
        AppLockerActivity.getContext(adapter.activity);

        // Only mode 1 counts as set here; any other value falls through to the dialog check or to
        // setting mode 1 directly.
        if (LockAppDatabaseHelper.getLockType(appInfo.packageName) == 1) {
            // Mode 1 is set: reset it to 0
            AppLockerActivity.getDb(adapter.activity);
            AppLockerActivity.getContext(adapter.activity);
            LockAppDatabaseHelper.updateApp(appInfo, 0);
            // Mode 0 gets the cancel background, while both paths that set mode 1 (the branch
            // below and FakeDialogConfirmListener) use bg_button_normal_2018.
            rowHolder.summaryView.setBackgroundResource(DrawableIds.bg_button_cancel_normal_2018);
        } else if (adapter.activity.prefs.getBoolean("show_fake_dialog", true)
                && adapter.activity.prefs.getInt("show_fake_dialog_count", 0) < 3) {
            // Show the fake lock dialog at most 3 times unless turned off
            View iconRow = View.inflate(AppLockerActivity.getContext(adapter.activity),
                    LayoutIds.fake_lock_setting_dialog, null);
            // The checkbox row is inflated on its own and added into the dialog's ScrollView, so
            // its checkbox is looked up in iconRow and not in dialogRoot.
            View dialogRoot = View.inflate(AppLockerActivity.getContext(adapter.activity),
                    LayoutIds.dialog_fake_lock_setting, null);
            Button btnOk = (Button) dialogRoot.findViewById(R.id.dialog_info_hide_icon_btnok);
            Button btnCancel = (Button) dialogRoot.findViewById(R.id.dialog_info_hide_icon_cancle);
            CheckedTextView rememberCheckbox = (CheckedTextView) iconRow.findViewById(R.id.fake_lock_checkbox);
            ScrollView scrollView = (ScrollView) dialogRoot.findViewById(R.id.dialog_info_hide_icon_scrollview);
            scrollView.addView(iconRow);
            Dialog dialog = new Dialog(AppLockerActivity.getContext(adapter.activity));
            // Making the decor view transparent leaves only the inflated layout's own background
            // visible.
            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            dialog.setContentView(dialogRoot);
            dialog.show();
            // Each listener gets this object so that, when clicked, it can reach the adapter's
            // activity preferences and the row holder.
            rememberCheckbox.setOnClickListener(new CheckToggleListener2(this, rememberCheckbox));
            btnOk.setOnClickListener(new FakeDialogConfirmListener(this, rememberCheckbox, appInfo, dialog));
            btnCancel.setOnClickListener(new FakeDialogCancelListener(this, dialog));
        } else {
            // Otherwise set mode 1 directly
            AppLockerActivity.getDb(adapter.activity);
            AppLockerActivity.getContext(adapter.activity);
            LockAppDatabaseHelper.updateApp(appInfo, 1);
            rowHolder.summaryView.setBackgroundResource(DrawableIds.bg_button_normal_2018);
        }
    }
}
