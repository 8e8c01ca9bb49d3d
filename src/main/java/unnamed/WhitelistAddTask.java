package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.StringTokenizer;

/**
 * Runs when the user confirms adding whitelist numbers. It splits the comma-separated
 * "number(name)" entries and skips any number already on the blacklist. Each remaining number is
 * added, then the stored "number_whitelist" is reset from a live row count. If any entry got that
 * far, it starts a WhitelistBackupTask thread and refreshes the label and field.
 */
final class WhitelistAddTask implements ConfirmCallback {
    final SpamBlockFragment owner;
    final String numbers;

    WhitelistAddTask(final SpamBlockFragment owner, final String numbers) {
        this.owner = owner;
        this.numbers = numbers;
    }

    @Override
    public final void onConfirm() {
        boolean wasAdded = false;
        final DatabaseAdapter database = new DatabaseAdapter(owner.context);
        database.open();

        // For example, "5551234(Home),5559876" gives the entries "5551234" named "Home" and
        // "5559876" with an empty name.
        final StringTokenizer parser = new StringTokenizer(this.numbers, ",");
        while (parser.hasMoreElements()) {
            try {
                String name;
                String number;
                // Any exception while handling one entry is swallowed and the loop moves on to the
                // next entry.
                final String chunk = parser.nextToken();
                // Each entry has the form "number(name)"; the name part is optional
                final StringTokenizer chunkParser = new StringTokenizer(chunk, "(");
                
                if (!chunkParser.hasMoreTokens()) {
                    continue;
                }
                
                name = "";
                number = chunkParser.nextToken();
                if (chunkParser.hasMoreTokens()) {
                    name = chunkParser.nextToken();
                    name = name.replace(")", "");
                }
                if (number != null && number.length() > 0) {
                    // A blacklist conflict shows a dialog that does not name the number, then
                    // skips only that entry.
                    if (database.isBlacklisted(number)) {
                        BmsUtils.showSimpleDialog(owner.getActivity(), owner.getString(R.string.conflictBlackList));
                        continue;
                    }
                    database.addWhitelistNumber(number, name);
                    
                    // wasAdded is set whatever addWhitelistNumber returns, so the success dialog
                    // appears even if the insert did not add a row.
                    wasAdded = true;
                    SQLiteDatabase db = database.db;
                    // The count comes from the table itself rather than from an increment, so it
                    // stays correct after duplicate or repeated adds.
                    Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + "nhcWhitelist", null);
                    int count = 0;
                    if (cursor != null) {
                        cursor.moveToFirst();
                        count = cursor.getInt(0);
                        cursor.close();
                    }
                    owner.settings.putInt("number_whitelist", count);
                }
            } catch (Exception e) {}
        }

        if (wasAdded) {
            final Thread backupThread = new Thread(new WhitelistBackupTask(this));
            backupThread.start();
            owner.viewWhitelistButton.setText(owner.getString(R.string.view_whitelist) + " (" + Integer.toString(owner.settings.getInt("number_whitelist", 0)) + ")");
            BmsUtils.showSimpleDialog(owner.getActivity(), owner.getString(R.string.addedwhitelist));
            owner.whitelistNumberEdit.setText("");
        }

        // The database is closed after the count queries, on the UI thread.
        database.close();
    }

    /**
     * Cancelling does nothing; the input field keeps its text.
     */
    @Override
    public final void onCancel() {}
}
