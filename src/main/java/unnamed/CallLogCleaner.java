/*
 * Removes a given number's entries from the system call log on a background thread, then hands off
 * to BackupDataChangedRunnable on a new thread to refresh the backups. It waits before touching
 * the log and resets the shared CallBlocker.blocked flag. An exception ends the run early and
 * skips the backup step.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

final class CallLogCleaner implements Runnable {
    final String number;
    final Context context;

    CallLogCleaner(String number, Context context) {
        this.number = number;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            // The sleep comes first, so an interrupt during it skips the flag reset, the deletion
            // and the backup.
            Thread.sleep(3000L);
            if (CallBlocker.blocked) {
                CallBlocker.blocked = false;
            }
            String selection = "NUMBER=?";
            // String.valueOf turns a null number into the text null, which then becomes the match
            // value.
            String[] selectionArgs = new String[]{String.valueOf(number)};
            Uri uri = CallLog.Calls.CONTENT_URI;
            ContentResolver contentResolver = context.getContentResolver();
            // The query has no selection, so the count covers the whole log. A delete for rows
            // whose NUMBER equals the number is issued once for each row the cursor yields.
            Cursor query = contentResolver.query(uri, null, null, null, null);
            if (query != null) {
                if (query.getCount() > 0) {
                    while (query.moveToNext()) {
                        context.getContentResolver().delete(uri, selection, selectionArgs);
                    }
                }
                query.close();
            }
            new Thread(new BackupDataChangedRunnable(this)).start();
        } catch (InterruptedException exception) {
            exception.printStackTrace();
        } catch (Exception exception) {
            // Builds LOG::CallBlockUltis::Exception:: followed by the message, for example
            // LOG::CallBlockUltis::Exception::Permission denied.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("LOG::");
            stringBuilder.append("CallBlockUltis");
            stringBuilder.append("::");
            stringBuilder.append("Exception");
            stringBuilder.append("::");
            stringBuilder.append(exception.getLocalizedMessage());
            BmsUtils.appendBmsLog(stringBuilder.toString());
        }
    }
}
