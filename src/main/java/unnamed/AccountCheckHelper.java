package unnamed;

import android.content.Context;
import android.os.Handler;

public final class AccountCheckHelper {
    public static void checkExistUser(final Context context, final Handler handler) {
        BmsUtils.appendBmsLog("AccountUtility::doCheckExistUser: ");
        final AppPrefs instance = AppPrefs.getInstance(context);
        instance.setFlag(Boolean.valueOf(false));
        new Thread(new CheckUserTask(instance, context, handler)).start();
    }
    
    public static void checkExistUserInBackground(final Context context, final Handler handler) {
        final AppPrefs instance = AppPrefs.getInstance(context);
        instance.setFlag(Boolean.valueOf(false));
        new CheckUserThread(instance, context, handler).start();
    }
}
