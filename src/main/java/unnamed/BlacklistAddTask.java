/*
 * Runs when the user confirms the blacklist dialog. It turns the two checkbox answers into bits of
 * owner.blockFlags, then splits the comma-separated "number(name)" entries and adds each one to
 * the blacklist unless it is whitelisted. Each counted addition raises "number_blacklist". If at
 * least one entry was counted, it starts a BlacklistBackupTask thread and refreshes the UI.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import java.util.StringTokenizer;

final class BlacklistAddTask implements CheckboxConfirmListener {
    final SpamBlockFragment owner;
    final String numbers;

    BlacklistAddTask(final SpamBlockFragment owner, final String numbers) {
        this.owner = owner;
        this.numbers = numbers;
    }

    @Override
    public final void onConfirm(boolean[] checked) {
        boolean wasAdded = false;
        
        // Bit 1 follows checked[0] and bit 2 follows checked[1]; clearing a bit also drops every
        // bit other than the other one. For example, flags 3 with checked {false, true} become 3 &
        // 2 = 2, then 2 | 2 = 2.
        if (checked[0]) {
            owner.blockFlags |= 1;
        } else {
            owner.blockFlags &= 2;
        }

        if (checked[1]) {
            owner.blockFlags |= 2;
        } else {
            owner.blockFlags &= 1;
        }
        
        final DatabaseAdapter database = new DatabaseAdapter(owner.context);
        database.open2();
        
        // An empty numbers string yields no tokens, so nothing is added and no dialog appears.
        final StringTokenizer numberTokenizer = new StringTokenizer(this.numbers, ",");
        
        while (numberTokenizer.hasMoreElements()) {
            try {
                String number;
                String name = "";
                // Any exception while handling one entry is swallowed and the loop moves on to the
                // next entry.
                final String selectedNumber = numberTokenizer.nextToken();
                // Each entry has the form "number(name)"; the name part is optional
                StringTokenizer parser = new StringTokenizer(selectedNumber, "(");
                if (!parser.hasMoreTokens()) {
                    continue;
                }
    
                number = parser.nextToken();
                if (parser.hasMoreTokens()) {
                    name = parser.nextToken();
                    name = name.replace(")", "");
                }
                // A number that is already whitelisted gets its own conflict dialog and is
                // skipped; the remaining entries are still processed.
                if (number != null && number.length() > 0) {
                    if (database.isWhitelisted(number)) {
                        BmsUtils.showSimpleDialog(owner.getActivity(), 
                                "<b>" + number + "</b> - " + owner.getString(R.string.conflictWhiteList));
                        continue;
                    }
                    // Only a return of 99 counts as an addition; any other result skips the
                    // counter and leaves wasAdded unchanged.
                    if (database.addBlacklistNumber(number, name, owner.blockFlags) != 99L) {
                        continue;
                    }
                    // The counter is incremented once per counted entry, so adding three numbers
                    // raises it by three.
                    int position = owner.settings.getInt("number_blacklist", 0);
                    position++;
                    try {
                        owner.settings.putInt("number_blacklist", position);
                    } catch (Exception e) {}
                    
                    wasAdded = true;
                }
            } catch (Exception e) {}
        }

        // The backup thread, label refresh, success dialog and field clearing happen once per
        // confirmation and only when something was counted.
        if (wasAdded) {
            final Thread backupThread = new Thread(new BlacklistBackupTask(this));
            backupThread.start();
            owner.viewBlacklistButton.setText(owner.getString(R.string.view_blacklist) + " (" + Integer.toString(owner.settings.getInt("number_blacklist", 0)) + ")");
            BmsUtils.showSimpleDialog(owner.getActivity(), owner.getString(R.string.addedblacklist));
            owner.blacklistNumberEdit.setText("");
        }

        // The database is closed on the UI thread after the backup thread has been started.
        database.close();
    }
}
