package unnamed;

import android.content.Context;

/**
 * Reports the network the phone is on (1 both or none, 2 Wi-Fi, 3 mobile) for the registered
 * number.
 */
public final class NetworkChangeTask implements Runnable {
    final Context context;
    final int type;

    public NetworkChangeTask(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public final void run() {
        String username = AppPrefs.getInstance(context).getString("HavePhoneNumber", "");
        if (username.length() > 0) {
            new TypeReportTask(BmsUtils.getImei(context), username, type).run();
        }
    }
}
