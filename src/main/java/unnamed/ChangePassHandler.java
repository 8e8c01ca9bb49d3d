/*
 * Turns the result codes posted by the password-change and reset workers into UI and stored-state
 * changes on the password screen. The screen is held only weakly, so a message that arrives after
 * the screen is gone is dropped. Otherwise the handler first closes the shared static progress
 * dialog, then reads the string under "data" and runs the branch that matches it. "-2" opens
 * verification help, "-1" and "0" report failure, and "4" stores the new value and sends an SMS
 * notice, starts a password update, or both. "7" confirms success, while "10" and
 * "wrong_cooperate" update registration or license state and close the screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.braverex.mobile.bms.batman.R;
import com.braverex.setting.ChangePassActivity;
import com.braverex.sms.SendSMSService;

import java.lang.ref.WeakReference;

/** Handler for doing message dispatching from the ChangePass activity. */
public final class ChangePassHandler extends Handler {
  /**
   * A weak reference lets the activity be reclaimed while messages are still queued on this
   * handler.
   */
  private final WeakReference<ChangePassActivity> activityRef;

  public ChangePassHandler(final ChangePassActivity outerActivity) {
    activityRef = new WeakReference<ChangePassActivity>(outerActivity);
  }

  @Override
  public final void handleMessage(final Message message) {
    final ChangePassActivity activity = activityRef.get();
    // A cleared reference means the activity no longer exists, so the message is ignored without
    // touching any UI.
    if (activity == null) {
      return;
    } else if (ChangePassActivity.progressDialog.isShowing()) {
      ChangePassActivity.progressDialog.dismiss();
    }

    // The code is compared as a string; a missing "data" entry gives null, which matches no
    // branch. Each branch compares against a distinct literal, so at most one of them runs.
    String response = message.getData().getString("data");

    // Case response code == "-2"
    if ("-2".equals(response)) {
      BmsUtils.openVerifyHelpActivity(activity.getApplicationContext());
    }

    // Case response code == "-1"
    if ("-1".equals(response)) {
      BmsUtils.showToast(activity.getApplicationContext(),
          activity.getString(R.string.connection_error), Toast.LENGTH_SHORT);
      // "-1" closes the screen after the toast, while "0" below leaves it open.
      activity.finish();
    }

    // Case response code == "0"
    if ("0".equals(response)) {
      BmsUtils.showToast(activity.getApplicationContext(),
          activity.getString(R.string.unsuccess), Toast.LENGTH_LONG);
    }

    // Case response code == "4"
    if ("4".equals(response)) {
      final String havePhone = activity.prefs.getString("Have2PhoneNumber", "");
      final String email = activity.prefs.getString("BMISEmail", "");

      // An SMS needs the second checkbox ticked and a stored second number longer than the country
      // code. For example, with code "+1" (2 chars), the number "+1" gives 2 > 2, which is false,
      // so nothing is sent.
      if (activity.secondCheckBox.isChecked() && (havePhone.length() > activity.prefs
          .getString("countrycode", "").length())) {
        // The value is stored in prefs under "MD5Pass" and in the file before the notice goes out.
        activity.prefs.putString("MD5Pass", activity.extraValue);
        BmsUtils.saveNs4File(activity, activity.extraValue);
        final Intent intentsendSMSService =
            new Intent(activity, SendSMSService.class);
        intentsendSMSService.putExtra("phone number", havePhone);
        // The SMS body is the localized notice followed directly by extraText.
        intentsendSMSService.putExtra("content",
            activity.getString(R.string.new_reset_pass_notify) + activity.extraText);
        activity.startService(intentsendSMSService);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle(activity.getString(R.string.title));
        alertDialogBuilder.setMessage(activity.getString(R.string.recover_pass_sent)
            + ": " + havePhone);
        // The OK listener does nothing, so pressing it only closes the dialog; the dialog is kept
        // in activity.alertDialog.
        alertDialogBuilder.setPositiveButton("OK", new DismissClickListener3(this));
        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        activity.alertDialog = alertDialogBuilder.create();
        activity.alertDialog.show();
      }

      // This is independent of the SMS branch: with both boxes checked and both contacts present,
      // both run, so the value is saved twice and the update is also started.
      if (activity.firstCheckBox.isChecked() && email.length() > 0) {
        activity.prefs.putString("MD5Pass", activity.extraValue);
        BmsUtils.saveNs4File(activity, activity.extraValue);
        ChangePassActivity.startPasswordUpdate(activity);
      }
    }

    // Case response code == "10"
    if ("10".equals(response)) {
      // Location 3 selects the sync task; any other value, including the default 0 when the key is
      // unset, starts an update check.
      if (activity.prefs.getInt("Account's Location",0 ) != 3) {
        BmsUtils.startUpdateCheck(activity.getApplicationContext());
      } else {
        BmsUtils.startSyncTask(activity.getApplicationContext());
      }
      activity.prefs.setRegistered(true);
      activity.finish();
    }

    // case response code == "wrong_cooperate"
    if ("wrong_cooperate".equals(response)) {
      // The license is marked expired, and the current time in milliseconds is recorded as the
      // start of expiry.
      activity.prefs.setWrongCooperate(true);
      activity.prefs.putBoolean("experied", true);
      activity.prefs.putLong("user_begin_expired_liesence", System.currentTimeMillis());
      activity.finish();
    }

    // case response code == "7"
    if ("7".equals(response)) {
      // In updating mode the stored "MD5Pass" is left unchanged; otherwise it becomes
      // confirmPassword.
      if (!ChangePassActivity.isUpdating(activity)) {
        activity.prefs.putString("MD5Pass", activity.confirmPassword);
      }
      
      BmsUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.change_pass_success), Toast.LENGTH_LONG);
      activity.finish();
    }
  }
}
