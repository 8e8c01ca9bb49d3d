/*
 * Delivers the result of a key request to the key request screen on the main thread.
 * KeyRequestThread posts a string code under "data". This handler first dismisses any progress
 * dialog, then maps short codes to message dialogs. It treats any result longer than seven
 * characters as an end date, stores it in date_end, activates the licence and moves on to
 * CongratuationActivity. A weak reference lets the screen be collected while a request is pending.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.braverex.setup.KeyRequestActivity;
import com.braverex.ui.activity.CongratuationActivity;

import java.lang.ref.WeakReference;

public final class KeyRequestHandler extends Handler {
    private final WeakReference<KeyRequestActivity> activityRef;

    public KeyRequestHandler(KeyRequestActivity owner) {
        this.activityRef = new WeakReference<KeyRequestActivity>(owner);
    }

    @Override
    public final void handleMessage(Message msg) {
        KeyRequestActivity activity = this.activityRef.get();
        if (activity != null) {
            String result = msg.getData().getString("data");
            // The dialog is dismissed before any branch runs, so the spinner never stays on top of
            // a result dialog.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            if(result.equals("-1")) {
                BmsUtils.showMessageDialog(activity, activity.getString(2131624260));
            }
            if(result.equals("0")) {
                BmsUtils.showMessageDialog(activity, activity.getString(2131624515));
            }
            if(result.equals("3")) {
                BmsUtils.showMessageDialog(activity, activity.getString(2131624518));
            }
            if(result.equals("5")) {
                BmsUtils.showMessageDialog(activity, activity.getString(2131624517));
            }
            // A value such as "1234567890123" (13 digits) passes this length test and is parsed
            // with Long.parseLong. If the parse or a preference write throws, the exception is
            // printed and the success screen still opens.
            if(result.length() > 7) {
                Intent i = new Intent(activity, CongratuationActivity.class);
                try {
                    BmsUtils.startBackgroundTask(activity.getApplicationContext());
                    activity.prefs.putBoolean("UseLockRemote", true);
                    activity.prefs.putBoolean("UseWipeRemote", true);
                    activity.prefs.putBoolean("experied", false);
                    activity.prefs.putLong("date_end", Long.parseLong(result));
                    activity.prefs.putLong("OlderDayTime", 0);
                    BmsUtils.startUpdateCheck(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.startActivity(i);
                activity.finish();
            }
            // The three-character codes 001 and 000 never reach the length branch. For 001 the
            // message depends on whether Account's Location is 3.
            if(result.equals("001")) {
                int location = activity.prefs.getInt("Account's Location",0);
                if(location!=3)
                    BmsUtils.showMessageDialog(activity, activity.getString(2131624170));
                else BmsUtils.showMessageDialog(activity,  activity.getString(2131624868));
            }
            if(result.equals("000")) {
                BmsUtils.showMessageDialog(activity, activity.getString(2131624167));
            }
        }
    }
}
