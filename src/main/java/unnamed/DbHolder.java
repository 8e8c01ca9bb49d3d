/*
 * Static slots for the application context and the SpamDiaryDbHelper that callers share.
 */
package unnamed;

import android.content.Context;

final class DbHolder {
    public static Context appContext;
    public static SpamDiaryDbHelper instance = new SpamDiaryDbHelper(appContext, (byte) 0);
}
