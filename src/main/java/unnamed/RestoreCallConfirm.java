/*
 * Handles the answer to the dialog for a type 2 diary entry. Accepting writes the call back into
 * the system call log as a missed call, unless a row with the same number and date already exists.
 * It then deletes the diary entry, refreshes backups on another thread, drops the row from the
 * list and shows a success toast. Any exception is optionally logged and reported with a failure
 * toast. Dismissing deletes the selected entry.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.CallLog;
import android.widget.Toast;

import com.braverex.antispam.SpamDiaryActivity;

final class RestoreCallConfirm implements ConfirmListener {
    final SpamItemClickListener clickListener;

    RestoreCallConfirm(SpamItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAccept() {
        SpamDiaryActivity subject = clickListener.activity;
        try {
            ContentResolver resolver = subject.getContentResolver();
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.setLength(0);
            // Builds the selection "number=? and date=?". The address and date are passed as bound
            // arguments rather than placed in the query text.
            queryBuilder.append("number")
                    .append("=?")
                    .append(" and ")
                    .append("date")
                    .append("=?");

            Cursor cursor = resolver.query(CallLog.Calls.CONTENT_URI, null
                    , queryBuilder.toString(),
                    new String[]{String.valueOf(subject.selectedMessage.address),
                            String.valueOf(subject.selectedMessage.date)}, null);

            // A null cursor, or an existing matching row, does nothing and shows no toast.
            boolean noMatch = cursor != null && cursor.getCount() == 0;
            if (cursor != null) {
                cursor.close();
            }
            if (noMatch) {
                ContentValues values2 = new ContentValues();
                values2.clear();
                values2.put("number", subject.selectedMessage.address);
                values2.put("date", Long.valueOf(subject.selectedMessage.date));
                // Duration 0 suits a call that was never answered.
                values2.put("type", Integer.valueOf(CallLog.Calls.MISSED_TYPE));
                values2.put("duration", Integer.valueOf(0));
                // The insert runs before the diary deletion, so if it throws, the diary entry
                // stays and only the failure toast appears.
                resolver.insert(CallLog.Calls.CONTENT_URI, values2);

                if (subject.spamDb == null) {
                    subject.spamDb = SpamDiaryDbHelper.getInstance(subject);
                }
                subject.spamDb.open();
                SpamDiaryDbHelper.deleteEntry(subject.selectedMessage);
                // The pending count never grows, so later paging continues where it stopped.
                subject.pendingCount = Math.min(subject.pendingCount, SpamDiaryDbHelper.countEntries());
                // The backup files are rewritten on their own thread rather than inside this
                // handler.
                new Thread(new RestoreBackupRunnable(subject)).start();
                subject.adapter.remove(subject.selectedMessage);
                subject.adapter.notifyDataSetChanged();
                BmsUtils.showToast(subject.getApplicationContext(),
                        subject.getString(R.string.notity_restore_call_success), Toast.LENGTH_LONG);
            }
        } catch (Exception e) {
            // An exception thrown after the insert still lands here, so the call can be restored
            // even though the failure toast is shown.
            if (subject.settings.isLogEnabled(false)) {
                BmsUtils.appendBmsLog("LOG::SpamDiaryActivity::RestoreCallButtonClick()::Exception= " + e.getLocalizedMessage());
            }
            BmsUtils.showToast(subject.getApplicationContext(),
                    subject.getString(R.string.notify_restore_call_failed), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onDismiss() {
        clickListener.activity.deleteSelectedMessage();
    }
}
