/*
 * Handles taps in the long-press menu, and only the first entry does anything. It deletes the app
 * at the stored row index from the lock database. When a row was deleted, it removes the item,
 * rebuilds the adapter, switches to the empty layout (leaving edit mode) if nothing is left,
 * closes the dialog, shows a toast and starts a backup job.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.braverex.safebox.applock.AppLockerActivity;

final class ContextMenuItemClickListener implements AdapterView.OnItemClickListener {
    final AppRowLongClickListener parent;

    ContextMenuItemClickListener(AppRowLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AppItem data = AppLockerActivity.getAppItems(this.parent.activity).get(this.parent.activity.pendingCount);
        AppInfo3 info = (AppInfo3) data.info;
        // Any other position does nothing, and the dialog stays open.
        if (position == 0) {
            // Xóa ứng dụng khỏi ds khóa
            AppLockerActivity.getDb(this.parent.activity);
            // Only a positive count of deleted rows updates the screen. On zero, the list, dialog
            // and toast are left as they were.
            if (LockAppDatabaseHelper.deleteApp(info.appId) > 0) {
                AppLockerActivity.getAppItems(this.parent.activity).remove(data);
                // A new adapter over the same list is built and installed, rather than notifying
                // the old one.
                AppLockerActivity.setAdapter(this.parent.activity, new LockedAppAdapter(this.parent.activity, AppLockerActivity.getContext(this.parent.activity),
                        LayoutIds.row_lock_app, AppLockerActivity.getAppItems(this.parent.activity)));
                AppLockerActivity.getListView(this.parent.activity).setAdapter(AppLockerActivity.getAdapter(this.parent.activity));
                if (AppLockerActivity.getAdapter(this.parent.activity).isEmpty()) {
                    AppLockerActivity.getLayoutTextDesc(this.parent.activity).setVisibility(View.VISIBLE);
                    AppLockerActivity.getListView(this.parent.activity).setVisibility(View.GONE);
                    if (AppLockerActivity.getEditMode(this.parent.activity) == 1) {
                        AppLockerActivity.setEditMode(this.parent.activity, 0);
                        AppLockerActivity.getRestoreDeleteCancelLayout(this.parent.activity).setVisibility(View.GONE);
                    }

                    AppLockerActivity.getAddEditHelpLayout(this.parent.activity).setVisibility(View.VISIBLE);
                    // Records that no app is protected any more, so the preference matches the
                    // now-empty list.
                    this.parent.activity.prefs.putBoolean("key_protect_has_app", false);
                }

                this.parent.activity.usageDialog.dismiss();
                // lock_unlocked is a format string whose argument is the removed app's label.
                String message = String.format(AppLockerActivity.getContext(this.parent.activity).getResources()
                        .getString(R.string.lock_unlocked), info.label);
                Toast.makeText(AppLockerActivity.getContext(this.parent.activity), message, android.widget.Toast.LENGTH_SHORT).show();

                // A backup job is started after every successful removal.
                SafeBoxBackup.startJob(AppLockerActivity.getContext(this.parent.activity));
            }
        }
    }
}
