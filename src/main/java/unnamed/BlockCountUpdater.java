/*
 * Counts blocked private SMS or calls over a time window and stores the total in
 * AccessibilityPrefs. It is run on its own thread by BlockNotifier.scheduleRuleAlarm, which passes
 * the minutes since the rule started and the minutes until it ends.
 */
package unnamed;

import android.content.Context;

import java.util.Calendar;

final class BlockCountUpdater implements Runnable {
    private final Context context;
    private final int type;
    private final int pastMinutes;
    private final int futureMinutes;

    BlockCountUpdater(Context context, int type, int pastMinutes, int futureMinutes) {
        this.context = context;
        this.type = type;
        this.pastMinutes = pastMinutes;
        this.futureMinutes = futureMinutes;
    }

    @Override
    public void run() {
        SpamDiaryDbHelper dbHelper = SpamDiaryDbHelper.getInstance(context);
        dbHelper.open();
        Calendar calendar = Calendar.getInstance();
        long time = calendar.getTimeInMillis();
        AccessibilityPrefs accPrefs = AccessibilityPrefs.getInstance(context);
        int count;
        if (type == 2) {
            // The window runs from pastMinutes before now, less another 59 s, to futureMinutes
            // after now. The extra 59 s covers the seconds lost when the caller counts whole
            // minutes. Example: 30 past and 60 future gives now − 1,859,000 ms to now + 3,600,000
            // ms.
            count = SpamDiaryDbHelper.countType3(time - pastMinutes * 60L * 1000L
                    - 59000L, time + futureMinutes * 60L
                    * 1000L);
            accPrefs.putInt("numberOfPrivateSMSBlocked", count);
        } else {
            count = SpamDiaryDbHelper.countType4(time - pastMinutes * 60L * 1000L
                            - 59000L,
                    time + futureMinutes * 60L * 1000L);
            accPrefs.putInt("numberOfPrivateCallBlocked", count);
        }
        dbHelper.close();
    }
}
