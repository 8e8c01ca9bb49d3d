/*
 * Confirm handler for clearing the spam diary, where cancelling does nothing. Confirming deletes
 * every stored entry, starts a thread that rewrites the diary backup, then empties the on-screen
 * adapter, resets the paging count and starts a fresh load.
 */
package unnamed;

import com.braverex.antispam.SpamDiaryActivity;

public final class ClearLogsCallback implements ConfirmCallback {
    final SpamDiaryActivity activity;

    public ClearLogsCallback(SpamDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // The shared SpamDiaryDbHelper is created on first use and opened before the static deleteAll acts
        // on it.
        if (SpamDiaryActivity.getSpamDb(activity) == null) {
            SpamDiaryActivity.setSpamDb(activity, SpamDiaryDbHelper.getInstance(activity));
        }
        SpamDiaryActivity.getSpamDb(activity).open();
        SpamDiaryActivity.getSpamDb(activity);
        SpamDiaryDbHelper.deleteAll();
        new Thread(new SpamDiaryRefreshTask(this)).start();

        // Clearing the adapter before startLoading stops old rows from staying beside whatever the
        // new load appends.
        SpamDiaryActivity.getAdapter(activity).clear();
        SpamDiaryActivity.resetPendingCount(activity);
        activity.startLoading();

    }
}
