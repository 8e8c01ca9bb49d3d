/*
 * Receives result codes on the main thread and turns each one into UI actions and preference
 * updates for the phone-number verification screen. The screen is held only through a weak
 * reference, so a message that arrives after the activity is gone is dropped silently. The code is
 * read from the "data" string of the message bundle and compared against a fixed set of values.
 * Unknown codes do nothing, and any exception during handling is logged, not rethrown.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.braverex.core.AutoProtect;
import com.braverex.mobile.bms.batman.R;
import com.braverex.setup.GetPhoneNumber;
import com.braverex.ui.activity.BMSActivity;

import java.lang.ref.WeakReference;

public final class GetPhoneNumberHandler extends Handler {
    private String tag = "GetPhoneNumberHandler:: ";
    private final WeakReference<GetPhoneNumber> activityRef;

    public GetPhoneNumberHandler(GetPhoneNumber owner) {
        this.activityRef = new WeakReference<GetPhoneNumber>(owner);
    }

    @Override
    public final void handleMessage(Message msg) {
        BmsUtils.appendBmsLog(this.tag + "handleMessage()");
        GetPhoneNumber activity = this.activityRef.get();
        if (activity != null) {
            try {
                String result = msg.getData().getString("data");
                BmsUtils.appendBmsLog(this.tag + "handleMessage():: tmp: " + result);
                // The checks are separate ifs, but one string can match at most one of them, so
                // exactly one branch runs or none does.
                if ("-1".equals(result)) {
                    GetPhoneNumber.showMessage(activity, activity.getString(R.string.connection_error));
                }
                if ("-2".equals(result)) {
                    GetPhoneNumber.handleRequestFailed(activity);
                }
                // Codes 0 and 2 both lead to the same not-registered handling.
                if ("0".equals(result)) {
                    GetPhoneNumber.handleNotRegistered(activity);
                }
                if ("2".equals(result)){
                	GetPhoneNumber.handleNotRegistered(activity);
                }
                // Code 3 marks the user as existing and clears the failure flags and OlderDayTime.
                // It then starts background work: Account's Location 3 starts a sync task, and
                // every other value starts an update check.
                if ("3".equals(result)) {
                	activity.prefs.putBoolean("User_dang_ky_voi_so_khac", false);
                	activity.prefs.putBoolean("verifyNumberFailure", false);
                	activity.prefs.putLong("OlderDayTime", 0);
                	activity.prefs.putBoolean("USER_EXISTED_SUCCESS", true);
                    int location = activity.prefs.getInt("Account's Location", 0);
                    if (location != 3) {
                        BmsUtils.startUpdateCheck(activity);
                    } else {
                        BmsUtils.startSyncTask(activity);
                    }
                    GetPhoneNumber.finishVerification(activity);
                    // Resets the static SmsVerifier.verifying flag once verification has finished.
                    SmsVerifier.verifying = false;
                    AutoProtect.showLoginNotification(activity.getApplicationContext());
                    BmsUtils.storeAppIdIfMissing(activity.getApplicationContext());
                }
                // Code 6 records an expired licence, with the current time as its start, and flags
                // an account conflict before it ends verification.
                if ("6".equals(result)){
                	activity.prefs.putBoolean("experied", true);
                	activity.prefs.putLong("user_begin_expired_liesence", System.currentTimeMillis());
                	activity.prefs.putBoolean("account conflict", true);
                	activity.prefs.putBoolean("User_dang_ky_voi_so_khac", true);
                	GetPhoneNumber.finishVerification(activity);
                }
                // Code 10 only starts the background work chosen by Account's Location. It does
                // not close the screen.
                if ("10".equals(result)){
                	int location2 = activity.prefs.getInt("Account's Location",0);
                	if(location2!=3 )
                		BmsUtils.startUpdateCheck(activity.getApplicationContext());
                	else        
                		BmsUtils.startSyncTask(activity.getApplicationContext());
                }
                // A wrong_cooperate result also expires the licence, then replaces this screen
                // with BMSActivity.
                if ("wrong_cooperate".equals(result)) {                    
                	activity.prefs.setWrongCooperate(true);
                    activity.prefs.putBoolean("experied", true);
                    activity.prefs.putLong("user_begin_expired_liesence", System.currentTimeMillis());
                    activity.startActivity(new Intent(activity, BMSActivity.class));
                    activity.finish();
                }
            }
            catch (Exception e) {
                // A runtime failure in any branch is logged with its message, and later messages
                // are still handled.
                BmsUtils.appendBmsLog(this.tag + "handleMessage():: Exception: " + e.getLocalizedMessage());
            }
        }
    }
}
